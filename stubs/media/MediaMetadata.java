// Stand-in for a renamed media-player internal: a media item's metadata.
package media;

public class MediaMetadata {
}
