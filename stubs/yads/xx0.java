// Stand-in for an obfuscated Yandex Mobile Ads internal that a merged lambda of the project calls (not rebuilt).
package yads;

import android.media.MediaDrm;

public class xx0 {
    public void a(mn0 listener, MediaDrm drm, byte[] sessionId, int event, int extra, byte[] data) {
    }
}
