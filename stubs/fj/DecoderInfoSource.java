// Stand-in for a renamed library internal: the extra headers of a request and the headers received.
package fj;

public interface DecoderInfoSource {
    java.util.Map getExtraHeaders();
    void onHeadersReceived(java.util.Map headers);
}
