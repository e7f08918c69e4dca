// Stand-in for two dialog-button actions of the Yandex ads SDK (obfuscated yads.o90), named by
// app/dispatch/DialogButtonHandler kinds 0 and 1: each closes its dialog.
package yads;

import android.content.DialogInterface;

public final class o90 {
    private o90() {
    }

    public static void a(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void b(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
