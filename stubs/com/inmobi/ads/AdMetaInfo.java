// Stand-in for InMobi's AdMetaInfo: what a fetched ad tells of itself; the stand-in knows no price, so the bid is 0.
package com.inmobi.ads;

public final class AdMetaInfo {
    private final String creativeID;

    /** The only creative id the stand-in knows is the markup the request carried. */
    AdMetaInfo(byte[] markup) { this.creativeID = markup == null ? null : new String(markup); }

    public String getCreativeID() { return creativeID; }

    public double getBid() { return 0.0; }
}
