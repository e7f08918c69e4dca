// Stand-in for a renamed media-player internal: the tracker of the player's media-period queue (its entries, the playing, reading and current ones).
package exchange;

import lists.FrozenList;
import requests.AdRequestParams;
import state.StateSnapshot;
import state.StateSource;

public class ExchangeAdContainer {
    public Object entries;
    public Object headEntry;
    public Object readingEntry;
    public Object currentEntry;
    public Object snapshot;
    public Object lastState;
    /** The MRAID expand host of the exchange's ad (DispatchRunnable case 16). */
    public Object expandContainer;
    /** The current entry: the playing one, else the first of the queue. */
    public static Object resolveCurrentEntry(StateSource source, FrozenList entries, AdRequestParams head, StateSnapshot snapshot) {
        if (head != null) return head;
        return entries == null || entries.size() == 0 ? null : entries.get(0);
    }
    public void refresh(Object state) {
        lastState = state;
    }
}
