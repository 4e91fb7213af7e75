/*
 * Static helpers, each of which throws one exception type and never returns, so a caller can end a
 * failing branch with one call.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzaeh;

import java.security.GeneralSecurityException;

public final class CryptoChecks {
    /**
     * Throws on every call. capacity only sets the builder's starting size, so the message is the
     * fixed text followed by serializedSize; for example, -3 ends it with "was -3".
     */
    public static void checkNonNegativeSize(
            int capacity, int serializedSize) {
        String message = new StringBuilder(capacity)
                .append("serialized size must be non-negative, was ")
                .append(serializedSize)
                .toString();
        throw new IllegalStateException(message);
    }

    public static void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void throwAssertionError(String message, Throwable cause) {
        throw new AssertionError(message, cause);
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    /**
     * Throwing inside the try and rethrowing through sneakyThrow lets the checked exception escape
     * without a throws clause. parseKey relies on this method never returning.
     */
    public static void throwGeneralSecurity(String message) {
        try {
            throw new GeneralSecurityException(message);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static void throwParseFailure(String message) throws zzaeh {
        throw new zzaeh(message);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
