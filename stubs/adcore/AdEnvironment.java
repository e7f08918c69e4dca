// Stand-in for a renamed ad-SDK internal: the SDK's environment, a context over the application's.
package adcore;

import android.content.ContextWrapper;

public class AdEnvironment extends ContextWrapper {
    private AdEnvironment(android.content.Context base) {
        super(base);
    }

    public static AdEnvironment getInstance() {
        return new AdEnvironment(com.velvovik.internal.services.AdServices.contextService.getContext());
    }
}
