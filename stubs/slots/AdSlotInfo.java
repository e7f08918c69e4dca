// Stand-in for a renamed ad-SDK internal: an ad slot and its id (DispatchRunnable case 28).
package slots;

public class AdSlotInfo {
    public String slotId;
}
