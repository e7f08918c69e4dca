// Stand-in for a renamed media-player internal: the audio focus state and the player it controls.
package ads.dispatch;

public class FocusState {
    public Object playerControl;
    public int state;
    public boolean abandoned;

    public void setState(int state) {
        this.state = state;
    }

    public void abandon() {
        abandoned = true;
    }
}
