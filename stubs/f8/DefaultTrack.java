// Stand-in for a renamed media-player internal: a track that drops what it is given.
package f8;

public class DefaultTrack implements Track {
}
