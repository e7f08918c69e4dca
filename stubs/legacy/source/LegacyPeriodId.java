// Stand-in for a renamed media-player internal (the older player copy): a media period id.
package legacy.source;

public class LegacyPeriodId {
}
