// Stands in for the AppDynamics agent configuration: the stand-in agent reports nowhere, so the
// builder keeps none of the settings.
package com.appdynamics.eumagent.runtime;

import android.content.Context;

public class AgentConfiguration {
    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        public Builder withAppKey(String appKey) { return this; }
        public Builder withContext(Context context) { return this; }
        public Builder withCollectorURL(String url) { return this; }
        public Builder withCompileTimeInstrumentationCheck(boolean check) { return this; }
        public Builder withLoggingEnabled(boolean enabled) { return this; }
        public Builder withScreenshotURL(String url) { return this; }

        public AgentConfiguration build() {
            return new AgentConfiguration();
        }
    }
}
