// Stand-in for a renamed media-cache internal: told a download's progress.
package transfer;

public interface ProgressListener {
    void onProgress(long contentLength, long bytesDownloaded);
}
