/*
 * Unchecked exception carrying a message and optionally a cause, so callers need not declare it.
 */
package injection;

public final class InjectionException extends RuntimeException {

    public InjectionException(String message) {
        super(message);
    }

    public InjectionException(String message, Throwable cause) {
        super(message, cause);
    }
}
