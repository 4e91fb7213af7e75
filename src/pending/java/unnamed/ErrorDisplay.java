/*
 * Pairs an error state with a header and compares, hashes and prints by both. The printed form
 * always shows poweredBy=null, which is not a stored field.
 */
package unnamed;

public final class ErrorDisplay extends ErrorBase {
    public final CallbackRegistry errorState;
    public final ErrorHeader header;

    public ErrorDisplay(CallbackRegistry errorState, ErrorHeader header) {
        this.errorState = errorState;
        this.header = header;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof ErrorDisplay)) {
                return false;
            }
            ErrorDisplay other = (ErrorDisplay) o;
            return this.errorState.equals(other.errorState) && this.header.equals(other.header);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes with multiplier 31: a state hash of 2 and a header hash of 5
        // give 5 + 62 = 67.
        int hash = this.errorState.hashCode();
        return this.header.hashCode() + (31 * hash);
    }

    @Override
    public final String toString() {
        return "Error(poweredBy=null, errorState=" + this.errorState + ", header=" + this.header + ")";
    }
}
