// Stand-in for a renamed ad-SDK internal (the exchange's video ad request): its listener (the controller) and configuration.
package adrequest;

public class VideoAdRequest {
    public Object listener;
    public Object config;
}
