// Stand-in for the bundled media player's renamed track selection parameters, named by
// app/tasks/ActionClickListener: the track types with overrides, the disabled types and the ignored selection flags.
package trackselection;

import java.util.HashSet;
import java.util.Set;

public class TrackSelectionParams {
    public final Set<Integer> overriddenTypes;
    public final Set<Integer> disabledTypes;
    public final int ignoredSelectionFlags;

    /** Parameters from a builder; a null builder gives the defaults (nothing overridden or disabled). */
    public TrackSelectionParams(TrackSelectionParamsBuilder builder) {
        this.overriddenTypes = builder == null ? new HashSet<>() : new HashSet<>(builder.overriddenTypes);
        this.disabledTypes = builder == null ? new HashSet<>() : new HashSet<>(builder.disabledTypes);
        this.ignoredSelectionFlags = builder == null ? 0 : builder.ignoredSelectionFlags;
    }
}
