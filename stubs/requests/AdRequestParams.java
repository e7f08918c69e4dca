// Stand-in for a renamed media-player internal: one media-period entry of the player's queue.
package requests;

public class AdRequestParams {
}
