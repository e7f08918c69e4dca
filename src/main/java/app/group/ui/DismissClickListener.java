package app.group.ui;

import android.view.View;

import com.pro.best.active.group.app.MainActivity;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

/**
 * Click handler that closes the AlertDialog it was built with. Both switch branches dismiss it, so
 * every clickType value closes the dialog on click, including unknown ones.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final int clickType;
    public final AlertDialog dialog;

    public DismissClickListener(AlertDialog dialog, int clickType) {
        this.clickType = clickType;
        this.dialog = dialog;
    }

    @Override public final void onClick(View view) {
        int clickType = this.clickType;
        AppCompatDialog dialog = this.dialog;
        // Any value other than 0 takes the default branch.
        switch (clickType) {
            case 0:
                int stable = MainActivity.stable;
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
