/*
 * Unchecked exception that carries a message and, optionally, the cause that triggered it.
 */
package data.encoding;

public final class DescriptorException extends RuntimeException {

    public DescriptorException(String message) {
        super(message);
    }

    public DescriptorException(String message, Throwable throwable) {
        super(message, throwable);
    }
}
