// Stand-in for a renamed AndroidX internal: a first-draw listener of a view and its shared state.
package draw;

import android.view.View;
import android.view.ViewTreeObserver;
import java.util.ArrayList;
import java.util.List;

public class DrawListener implements ViewTreeObserver.OnDrawListener {
    public final View view;
    public final State state = new State();

    public DrawListener(View view) {
        this.view = view;
    }

    @Override
    public void onDraw() {
    }

    /** Whether drawing finished and who waits for it. */
    public static class State {
        public boolean finished;
        public final List<Object> listeners = new ArrayList<>();
    }
}
