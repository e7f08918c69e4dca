/*
 * Wraps a TextView that renders one c_2 row as a single line of text.
 */
package com.velvovik.internal.integration;

import android.content.Context;
import android.widget.TextView;

/** The integration status view: shows the last status line it was given (CallbackDispatchTask's last case). */
public class d_2 {
    public final TextView view;
    /** The row's label, such as a permission's name (net/fendabex/Http1Codec). */
    public TextView b;

    public d_2(TextView view) {
        this.view = view;
    }

    public d_2(Context context) {
        this(new TextView(context));
        // Only this constructor creates b; when built from an existing TextView, b stays null.
        b = new TextView(context);
    }

    public void a(c_2 item) {
        // With name "Foo" and status "ready" the view reads "Foo: ready"; a null name or status is
        // printed as the word null.
        view.setText(item.name + ": " + item.status);
    }
}
