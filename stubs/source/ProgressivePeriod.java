// Stand-in for a renamed media-player internal (a progressive media period), named by app/dispatch/RunnableDispatcher2.
package source;

import extractor.SeekMap;

public class ProgressivePeriod {
    public SeekMap seekMap;
    public Object streamMetadata;
    public long durationUs;
    public boolean isLive;
    public boolean lengthKnown;
    public int dataType;
    public boolean prepared;
    public Listener listener;

    public void startLoading() {
    }

    /** Told when the period learns its duration. */
    public interface Listener {
        void onSourceInfoRefreshed(long durationUs, boolean seekable, boolean live);
    }
}
