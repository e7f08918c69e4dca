// Stand-in for a renamed androidx callback that is told the activity it is attached to, named by
// media/codec/MediaSupport.
package r0;

import androidx.fragment.app.FragmentActivity;

public interface ViewSupport {
    void attachActivity(FragmentActivity activity);
}
