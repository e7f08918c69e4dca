// Stand-in for a renamed media-player internal: the data of a load event.
package mediaevents;

public class LoadEventData {
}
