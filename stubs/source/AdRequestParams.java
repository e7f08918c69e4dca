// Stand-in for a renamed media-player internal: a media period id (read as the analytics' reading period).
package source;

public class AdRequestParams {
}
