// Stand-in for the bundled media player's renamed player implementation, named by app/tasks/ActionClickListener
// kinds 1 and 3: it holds its track selection parameters.
package ads.dispatch;

import trackselection.TrackSelectionParams;

public class ExoPlayerImpl extends playerbase.PlayerBase {
    private TrackSelectionParams trackSelectionParameters = new TrackSelectionParams(null);

    public TrackSelectionParams getTrackSelectionParameters() {
        return trackSelectionParameters;
    }

    public void setTrackSelectionParameters(TrackSelectionParams parameters) {
        trackSelectionParameters = parameters;
    }
}
