// Stand-in for a renamed media-download internal: the runner of the current download job.
package download;

public class DownloadRunner {
    public DownloadJob download;
}
