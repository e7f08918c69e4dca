// Stand-in for an obfuscated Yandex Mobile Ads internal (DivKit's image loader); DispatchRunnable case 25 runs its step (not rebuilt: does nothing).
package yads;

import com.yandex.div.core.images.DivImageDownloadCallback;
import kotlin.jvm.internal.Ref;

public class oh0 {
    public static void a(Ref.ObjectRef<?> ref, oh0 loader, String url, DivImageDownloadCallback callback) {
    }
}
