// Stand-in for a renamed library's settings object, named by media/codec/MediaSupport.
package bb;

public class Settings {
}
