// Stand-in for a renamed library clock, named by media/codec/MediaSupport.
package y5;

public interface ApiSupport {
    long now();
}
