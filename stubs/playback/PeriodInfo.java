// Stand-in for a renamed media-player internal: a period of the timeline.
package playback;

public class PeriodInfo {
}
