// Stand-in for a renamed media-player internal (a data source's transfer listener), named by
// media/codec/MediaSupport as a parameter and field type only.
package i;

public interface LoadingDialog {
}
