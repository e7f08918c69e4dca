// Stand-in for the part every Bigo Ads request shares: the slot id and the bid to load.
package sg.bigo.ads.api;

public abstract class AdRequest {
    String slotId;
    String bid;
}
