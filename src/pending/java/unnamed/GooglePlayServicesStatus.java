/*
 * Wraps an integer status code as a value: equality and hash use only the code, and toString
 * prints it as GooglePlayServicesStatus(status=code).
 */
package unnamed;

public final class GooglePlayServicesStatus {

    public final int statusCode;

    public GooglePlayServicesStatus(int statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public final boolean equals(Object other) {
        // Any object of another type, null included, compares unequal.
        if (other instanceof GooglePlayServicesStatus) {
            int otherStatus = ((GooglePlayServicesStatus) other).statusCode;
            if (this.statusCode == otherStatus) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.statusCode);
    }

    @Override
    public final String toString() {
        String text = ResourceUtils.concatWithInt(statusCode, "GooglePlayServicesStatus(status=", ")");
        return text;
    }
}
