// Stand-in for a renamed media-player internal: one frame of a projection mesh.
package mesh;

public class ParsedFrame {
    public final float[] vertices;
    public final float[] textureCoordinates;
    public final int width;
    public final int height;
    public final int mode;

    public ParsedFrame(float[] vertices, float[] textureCoordinates, int width, int height, int mode) {
        this.vertices = vertices;
        this.textureCoordinates = textureCoordinates;
        this.width = width;
        this.height = height;
        this.mode = mode;
    }
}
