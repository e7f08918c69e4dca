// Stand-in for a renamed Firebase transport internal (a batch of events): the backend it goes to.
package transportcore;

public class BannerAdHolder {
    public String backendName;
}
