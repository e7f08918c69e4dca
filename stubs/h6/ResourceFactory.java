// Stand-in for a renamed image-loader internal: sets a video-frame decoder's source (CalendarHelper implements it).
package h6;

public interface ResourceFactory {
    void setRetrieverSource(android.media.MediaMetadataRetriever retriever, Object source);
    void setDataSourceFrom(android.media.MediaExtractor extractor, Object source) throws java.io.IOException;
}
