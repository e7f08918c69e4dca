// Stand-in for a renamed image-loader internal: a model loaded as a stream.
package e6;

public class StreamModel {
}
