// Stands in for the AppDynamics agent's OkHttp 3 hook (OkHttp3.Request.Builder.build.Enter), put
// before okhttp3.Request.Builder.build(); it records nothing.
package com.appdynamics.eumagent.runtime.networkrequests;

public class OkHttp3 {
    public static class Request {
        public static class Builder {
            public static class build {
                public static void Enter(Object requestBuilder) {}
            }
        }
    }
}
