/*
 * LoadState2 case that carries a failed IOException; equality and hash code delegate to that
 * exception.
 */
package unnamed;

import java.io.IOException;

public final class NetworkError extends LoadState2 {
    public final IOException error;

    public NetworkError(IOException error) {
        this.error = error;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof NetworkError) {
            NetworkError that = (NetworkError) o;
            // IOException inherits identity equals from Object, so unless a subclass overrides it,
            // two NetworkErrors are equal only when they wrap the same exception object. The error
            // must be non-null, because this line and hashCode dereference it.
            if (this.error.equals(that.error)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        return "NetworkError(error=" + this.error + ")";
    }
}
