// Stand-in for AppMetrica's service-side module reporter (no served AppMetrica artifact holds it), named by
// io/appmetrica/analytics/billing/impl/ProductInfoSender.
package io.appmetrica.analytics.coreapi.internal.servicecomponents;

public interface ServiceComponentModuleReporter {
    void handleReport(ServiceModuleCounterReport report);
}
