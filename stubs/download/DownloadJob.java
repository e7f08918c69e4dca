// Stand-in for a renamed media-download internal: a download job, its progress and the handler told of its length.
package download;

public class DownloadJob {
    public final Progress progress = new Progress();
    public long contentLength = -1;
    public android.os.Handler handler;
    /** Bytes so far and their share of the whole. */
    public static final class Progress {
        public long bytesDownloaded;
        public float percentDownloaded;
    }
}
