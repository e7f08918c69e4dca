// Stand-in for the second player copy's video size (renamed media-player internal), named by app/dispatch/RunnableDispatcher2.
package display;

public class VideoDimensions {
}
