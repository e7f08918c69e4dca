package app.callbacks;

import android.view.View;

import com.chartboost.sdk.impl.m_2;

// Replacements for pairs of `Runnable` lambdas which forward to functions
// taking a view argument.
public final class RunnableDispatcher implements Runnable {
    public final int kind;
    public final m_2 target;
    public final View view;

    public RunnableDispatcher(m_2 target, View view, int kind) {
        this.kind = kind;
        this.target = target;
        this.view = view;
    }

    @Override
    public void run() {
        // Kind 0 calls m_2.b and every other value calls m_2.a, both with the captured view.
        switch (this.kind) {
            case 0: m_2.b(this.target, this.view); break;
            default: m_2.a(this.target, this.view); break;
        }
    }
}
