// Stand-in for DivKit's DivImageDownloadCallback, named by ads/dispatch2/DispatchRunnable case 25.
package com.yandex.div.core.images;

public interface DivImageDownloadCallback {
}
