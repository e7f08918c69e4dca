package com.velvovik.internal.integration;

import android.widget.TextView;

/** The integration status view: shows the last status line it was given (CallbackDispatchTask's last case). */
public class d_2 {
    public final TextView view;

    public d_2(TextView view) {
        this.view = view;
    }

    public void a(c_2 item) {
        view.setText(item.name + ": " + item.status);
    }
}
