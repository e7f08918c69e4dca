// Stand-in for a renamed media-player internal: a projection mesh made of frames.
package mesh;

public class ParsedModel {
    public final ParsedFrame[] frames;

    public ParsedModel(ParsedFrame[] frames) {
        this.frames = frames;
    }
}
