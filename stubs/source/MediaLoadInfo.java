// Stand-in for a renamed media-player internal: a media load's data type.
package source;

public class MediaLoadInfo {
    public int dataType;
}
