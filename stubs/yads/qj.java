// Stand-in for an obfuscated Yandex Mobile Ads internal that a merged lambda of the project calls (not rebuilt).
package yads;

import android.media.MediaCodec;

public class qj implements ek1 {
    public void a(dk1 source, MediaCodec codec, long presentationTimeUs, long nanoTime) {
    }
}
