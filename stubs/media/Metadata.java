// Stand-in for a renamed media-player internal: a stream's timed metadata.
package media;

public class Metadata {
}
