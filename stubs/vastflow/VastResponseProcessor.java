// Stand-in for a renamed ad-SDK internal (the exchange's VAST response processor): its controller, configuration and two parsers; a failure is kept.
package vastflow;

public class VastResponseProcessor {
    public Object controller;
    public Object config;
    public Object firstParser;
    public Object secondParser;
    public String failure;
    public Object trackingUrls;
    public String errorUrl;
    public void fail(String message) {
        failure = message;
    }
    public void applyTrackingUrls(Object urls, String errorUrl) {
        trackingUrls = urls;
        this.errorUrl = errorUrl;
    }
}
