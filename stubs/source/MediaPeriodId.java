// Stand-in for a renamed media-player internal (a media period id), named by app/dispatch/RunnableDispatcher2.
package source;

public class MediaPeriodId {
}
