// Stand-in for a renamed library internal: a consumer of one value.
package callback;

public interface ValueConsumer {
    void accept(Object value);
}
