// Stand-in for a renamed media-player internal (a player listener told of device volume changes), named by app/dispatch/VolumeCallback.
package app.media;

public interface DeviceVolumeListener {
    void onDeviceVolumeChanged(int volume, boolean muted);
}
