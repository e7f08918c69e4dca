package ui.dialog;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.google.android.material.button.MaterialButton;

/**
 * Plain holder for the dialog button views. Every field is final and assigned once in the
 * constructor, and nothing here checks for null.
 */
public final class DialogButtonsBinding {
    public final MaterialButton actionButton;
    public final MaterialButton cancelButton;
    public final MaterialButton confirmButton;
    public final FrameLayout leftContainer;
    public final ProgressBar progressBar;
    public final MaterialButton primaryButton;
    public final FrameLayout rightContainer;
    public final LinearLayout rootView;
    public final MaterialButton secondaryButton;
    public final MaterialButton tertiaryButton;

    /**
     * The parameter order differs from the field order. Callers must follow this order, because
     * several arguments share the MaterialButton type and a swap still compiles.
     */
    public DialogButtonsBinding(LinearLayout rootView, MaterialButton primaryButton, MaterialButton secondaryButton, FrameLayout leftContainer, FrameLayout rightContainer, MaterialButton tertiaryButton, ProgressBar progressBar, MaterialButton actionButton, MaterialButton cancelButton, MaterialButton confirmButton) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.tertiaryButton = tertiaryButton;
        this.progressBar = progressBar;
        this.actionButton = actionButton;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }
}
