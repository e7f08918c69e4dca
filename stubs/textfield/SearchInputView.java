// Stand-in for a renamed Material internal (a dropdown text field and its end icon), named by app/dispatch2/DispatchRunnable.
package textfield;

import android.widget.AutoCompleteTextView;

public class SearchInputView {
    public AutoCompleteTextView textView;
    public boolean popupShowing;

    public void updateIcon(boolean popupShowing) {
    }
}
