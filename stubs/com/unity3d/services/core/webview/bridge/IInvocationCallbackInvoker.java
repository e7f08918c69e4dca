// Stand-in for Unity Ads' web-bridge callback invoker, named by app/handlers/CallbackAdapter.
package com.unity3d.services.core.webview.bridge;

public interface IInvocationCallbackInvoker {
    void invokeCallback(Invocation invocation);
}
