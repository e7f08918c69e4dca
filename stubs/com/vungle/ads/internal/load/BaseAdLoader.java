// Stand-in for Vungle's BaseAdLoader, named by ads/dispatch2/DispatchRunnable cases 22-23.
package com.vungle.ads.internal.load;

public class BaseAdLoader {
}
