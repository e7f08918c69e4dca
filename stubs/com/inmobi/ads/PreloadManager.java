// Stand-in for InMobi's PreloadManager: preload fetches an ad (and its bid) without loading it; load finishes it.
package com.inmobi.ads;

public interface PreloadManager {
    void preload();

    void load();
}
