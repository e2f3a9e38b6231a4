// Stands in for the AppDynamics agent's start call: the stand-in agent collects nothing.
package com.appdynamics.eumagent.runtime;

public class Instrumentation {
    public static void start(AgentConfiguration configuration) {}
}
