// Stand-in for a renamed media-player internal: the current subtitle cues.
package captions;

public class CueSet {
}
