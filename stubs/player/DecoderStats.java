// Stand-in for a renamed media-player internal (a decoder's counters), named by app/dispatch/RunnableDispatcher2.
package player;

public class DecoderStats {
}
