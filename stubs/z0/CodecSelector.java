// Stand-in for a renamed media-player internal: the device's codec list (app/calendar/CalendarHelper implements it).
package z0;

public interface CodecSelector {
    int getCodecCount();
    android.media.MediaCodecInfo getCodecInfoAt(int index);
    Object rethrowError(CodecSelectorError error);
}
