// Stand-in for a Unity Ads store internal (renamed member), named by app/dispatch/RunnableDispatcher2.
package com.unity3d.services.store.core.api;

public class Store {
    public static void a(Integer operationId, String result) {
    }
}
