/*
 * A menu action for the More screen, run as a Kotlin Function0. The destination code picks an
 * activity, which is started from the fragment's context. Unit is returned, as Kotlin expects from
 * a function with no result.
 */
package app.group.ui;

import android.content.Intent;

import com.pro.best.active.group.app.AddWhatsappGroups;
import com.pro.best.active.group.app.ContactUs;
import com.pro.best.active.group.app.MoreFragment;
import com.pro.best.active.group.app.RateUs;
import com.pro.best.active.group.app.ShareUs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MoreMenuAction implements Function0 {
    public final int destination;
    public final MoreFragment fragment;

    public MoreMenuAction(MoreFragment fragment, int destination) {
        this.destination = destination;
        this.fragment = fragment;
    }

    /**
     * requireContext throws if the fragment is not attached to a context, so this must run while
     * the fragment is attached.
     */
    @Override public final Object invoke() {
        int destination = this.destination;
        MoreFragment fragment = this.fragment;
        // Codes 0, 2 and 3 open ContactUs, RateUs and ShareUs; code 1 opens the other imported
        // activity.
        switch (destination) {
            case 0: {
                Intent intent = new Intent(fragment.requireContext(), ContactUs.class);
                fragment.startActivity(intent);
                return Unit.INSTANCE;
            }
            case 1: {
                Intent intent = new Intent(fragment.requireContext(), AddWhatsappGroups.class);
                fragment.startActivity(intent);
                return Unit.INSTANCE;
            }
            case 2: {
                Intent intent = new Intent(fragment.requireContext(), RateUs.class);
                fragment.startActivity(intent);
                return Unit.INSTANCE;
            }
            case 3: {
                Intent intent = new Intent(fragment.requireContext(), ShareUs.class);
                fragment.startActivity(intent);
                return Unit.INSTANCE;
            }
            // Any other code, including negatives, falls back to ContactUs, the same screen as
            // code 0.
            default: {
                Intent intent = new Intent(fragment.requireContext(), ContactUs.class);
                fragment.startActivity(intent);
                return Unit.INSTANCE;
            }
        }
    }
}
