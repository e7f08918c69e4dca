// Stand-in for a renamed ktor internal: the empty set of headers.
package http;

public class EmptyHeaders extends ColumnConverter {
    public static final EmptyHeaders INSTANCE = new EmptyHeaders();
}
