// Stand-in for the second player copy's media period id (renamed media-player internal), named by app/dispatch/RunnableDispatcher2.
package playback;

public class PeriodId {
}
