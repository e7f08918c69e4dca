// Stand-in for a renamed media-player internal: the track selection parameters.
package media;

public class TrackSelectionParameters {
}
