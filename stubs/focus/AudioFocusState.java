// Stand-in for a renamed AndroidX internal: a font request holding its callback.
package focus;

public class AudioFocusState {
    public Object callback;
}
