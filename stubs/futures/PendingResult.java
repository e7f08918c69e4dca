// Stand-in for a renamed library internal: a result completed once, with a value or a failure.
package futures;

public class PendingResult {
    public Object value;
    public Exception failure;
    public void complete(Object value) {
        this.value = value;
    }
    public void fail(Exception failure) {
        this.failure = failure;
    }
}
