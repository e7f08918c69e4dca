// Stand-in for a renamed media-player internal: a load event's data type.
package mediaload;

public class LoadEventData {
    public int dataType;
}
