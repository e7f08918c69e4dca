// Stand-in for a renamed media-player internal (the analytics' media-period queue tracker): its queue and the playing, reading and current entries.
package queuetracking;

import listutil.FrozenList;
import mediaevents.SessionTimeline;
import playback.PeriodInfo;
import playback.PlayerHandle;

public class ExchangeAdContainer {
    public Object queue;
    public Object playing;
    public Object reading;
    public Object current;
    public Object period;
    public Object timeline;
    /** The current entry: the playing one. */
    public static Object findCurrent(PlayerHandle player, FrozenList queue, SessionTimeline playing, PeriodInfo period) {
        return playing;
    }
    public void updateTimelines(Object timeline) {
        this.timeline = timeline;
    }
}
