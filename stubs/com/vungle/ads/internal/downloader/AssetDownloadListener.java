// Stand-in for Vungle's AssetDownloadListener: only its error type is named (DispatchRunnable case 23).
package com.vungle.ads.internal.downloader;

public interface AssetDownloadListener {
    /** A download's error. */
    class DownloadError {
    }
}
