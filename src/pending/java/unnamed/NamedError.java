/*
 * Abstract error base that only forwards its message to BaseError.
 */
package unnamed;

public abstract class NamedError extends BaseError {
    public NamedError(String message) {
        super(message);
    }
}
