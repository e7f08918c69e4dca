// Stand-in for a renamed media-player internal: the player's state source, read for its current state.
package ads.dispatch;

public class StateSourceImpl implements state.StateSource {
    public Object state;
    public Object currentState() {
        return state;
    }
}
