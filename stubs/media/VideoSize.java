// Stand-in for a renamed media-player internal (a video size), named by app/dispatch/RunnableDispatcher2.
package media;

public class VideoSize {
}
