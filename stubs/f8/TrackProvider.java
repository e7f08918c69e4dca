// Stand-in for a renamed media-player internal: an extractor's output (CalendarHelper is the no-op one).
package f8;

public interface TrackProvider {
    Track createTrack(int id, int type);
    void onTrackCount(int count);
    void onMetadata(Metadata metadata);
    void endTracks();
}
