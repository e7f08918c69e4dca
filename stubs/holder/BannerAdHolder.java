// Stand-in for a renamed WorkManager internal: a scheduled work item and its id.
package holder;

public class BannerAdHolder {
    public final String id;

    public BannerAdHolder(String id) {
        this.id = id;
    }
}
