// Stand-in for a renamed scroll-progress callback, named by media/codec/MediaSupport.
package r8;

public interface ScrollSupport {
    void onScrollProgress(int scrollX, int scrollY, int oldScrollX, int oldScrollY);

    void onScrollLimit(int scrollX, int scrollY, int limit, boolean reached);
}
