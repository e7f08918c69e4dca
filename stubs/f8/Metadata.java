// Stand-in for a renamed media-player internal: a stream's metadata.
package f8;

public class Metadata {
}
