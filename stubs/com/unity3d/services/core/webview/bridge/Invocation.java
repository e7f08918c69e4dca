// Stand-in for Unity Ads' web-bridge invocation, named by app/handlers/CallbackAdapter.
package com.unity3d.services.core.webview.bridge;

public class Invocation {
}
