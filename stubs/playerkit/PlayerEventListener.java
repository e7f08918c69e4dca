// Stand-in for the Yandex player kit's event listener: surface size and volume changes.
package playerkit;

public interface PlayerEventListener {
    void onSurfaceSizeChanged(int width, int height);
    void onVolumeChanged(float volume);
}
