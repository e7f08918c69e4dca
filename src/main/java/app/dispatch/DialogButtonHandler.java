/*
 * Dialog button listener whose action is fixed by kind: kind 0 forwards the dialog and button
 * index to o90.b, kind 1 to o90.a, kind 2 dismisses the dialog and any other kind cancels it.
 */
package app.dispatch;

import android.content.DialogInterface;

import com.pro.best.active.group.app.AddWhatsappGroups;
import com.pro.best.active.group.app.MainActivity;

import yads.o90;

public final class DialogButtonHandler implements DialogInterface.OnClickListener {

    public final int kind;

    public DialogButtonHandler(int i) {
        this.kind = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 0:
                o90.b(dialogInterface, i);
                return;
            case 1:
                o90.a(dialogInterface, i);
                return;
            case 2:
                int defaultFlag = AddWhatsappGroups.DEFAULT_FLAG;
                dialogInterface.dismiss();
                return;
            default:
                int mainFlag = MainActivity.flag;
                // cancel() also fires the dialog's cancel listener before dismissing, which
                // dismiss() does not.
                dialogInterface.cancel();
                return;
        }
    }
}
