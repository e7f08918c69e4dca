// Stand-in for a renamed media-player internal: one track of an extractor's output.
package f8;

public interface Track {
}
