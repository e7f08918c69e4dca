// Stand-in for the bundled media player's renamed track selection parameters builder, named by
// app/tasks/ActionClickListener.
package trackselection;

import java.util.HashSet;
import java.util.Set;

public class TrackSelectionParamsBuilder {
    final Set<Integer> overriddenTypes;
    final Set<Integer> disabledTypes;
    public int ignoredSelectionFlags;

    public TrackSelectionParamsBuilder(TrackSelectionParams parameters) {
        this.overriddenTypes = new HashSet<>(parameters.overriddenTypes);
        this.disabledTypes = new HashSet<>(parameters.disabledTypes);
        this.ignoredSelectionFlags = parameters.ignoredSelectionFlags;
    }

    public TrackSelectionParamsBuilder clearOverridesOfType(int trackType) {
        overriddenTypes.remove(trackType);
        return this;
    }

    public TrackSelectionParamsBuilder enableTrackType(int trackType) {
        disabledTypes.remove(trackType);
        return this;
    }
}
