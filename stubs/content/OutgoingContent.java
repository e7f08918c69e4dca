// Stand-in for a renamed ktor internal: the content of a request and its headers.
package content;

public interface OutgoingContent {
    Object headers();
}
