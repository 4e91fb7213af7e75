/*
 * ResultError that wraps an exception, constructed with the superclass flag set to true. Equality,
 * hash code and string form all use the wrapped exception, so equals and hashCode need it to be
 * non-null. Throwable keeps identity equality, so two instances are equal only when they wrap the
 * same exception object.
 */
package unnamed;

/**
 * 意外情况下使用的错误。
 */
public final class UnexpectedError extends ResultError {
    public final Exception exception;

    public UnexpectedError(Exception exception) {
        super(true);
        this.exception = exception;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UnexpectedError) {
                UnexpectedError other = (UnexpectedError) obj;
                if (this.exception.equals(other.exception)) return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.exception.hashCode();
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.exception);
        return "UnexpectedError(exception=" + valueOf + ")";
    }
}
