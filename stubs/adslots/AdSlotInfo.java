// Stand-in for a renamed ad-SDK internal: an ad slot's index and key (mbridge b_2 opcode 22).
package adslots;

public class AdSlotInfo {
    public int index;
    public String key;
}
