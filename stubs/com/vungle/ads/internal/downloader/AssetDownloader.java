// Stand-in for Vungle's AssetDownloader; mbridge b_2 opcode 5 runs its download step (R8 name a; not rebuilt: does nothing).
package com.vungle.ads.internal.downloader;

public class AssetDownloader {
    public static void a(DownloadRequest request, AssetDownloader downloader, AssetDownloadListener listener) {
    }
}
