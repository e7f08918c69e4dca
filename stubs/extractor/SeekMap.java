// Stand-in for a renamed media-player internal (where a stream can be sought), named by app/dispatch/RunnableDispatcher2.
package extractor;

public interface SeekMap {
    long getDurationUs();

    boolean isSeekable();
}
