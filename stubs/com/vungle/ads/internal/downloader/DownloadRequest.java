// Stand-in for Vungle's DownloadRequest (one asset download), named by ads/dispatch2/DispatchRunnable cases 22-23.
package com.vungle.ads.internal.downloader;

public class DownloadRequest {
}
