// Stand-in for AppMetrica's PluginErrorDetails, named by app/dispatch/RunnableDispatcher2.
package io.appmetrica.analytics.plugins;

public class PluginErrorDetails {
}
