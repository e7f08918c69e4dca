// Stand-in for a renamed media-player component lifecycle, named by media/codec/MediaSupport.
package q2;

public interface ParserSupport {
    void prepare();

    void release();
}
