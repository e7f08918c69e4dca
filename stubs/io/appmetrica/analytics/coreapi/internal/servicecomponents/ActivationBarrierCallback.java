// Stand-in for AppMetrica's ActivationBarrierCallback, named by app/dispatch/ResultDispatcher.
package io.appmetrica.analytics.coreapi.internal.servicecomponents;

public interface ActivationBarrierCallback {
    void onWaitFinished();
}
