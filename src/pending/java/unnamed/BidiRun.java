/*
 * Immutable span from start to end with a right-to-left flag. Equality, hashing and the text form
 * all use the three fields.
 */
package unnamed;

public final class BidiRun {
    public final int start;
    public final int end;
    public final boolean isRtl;

    /**
     * The direction flag comes first, ahead of the two bounds, so callers must pass arguments in
     * that order.
     */
    public BidiRun(boolean isRtl, int start, int end) {
        this.start = start;
        this.end = end;
        this.isRtl = isRtl;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BidiRun)) {
            return false;
        }
        BidiRun other = (BidiRun) obj;
        // Fields are checked one at a time and the first mismatch returns false, so only runs
        // equal in all three fields are equal.
        if (this.start != other.start) {
            return false;
        }
        if (this.end != other.end) {
            return false;
        }
        return this.isRtl == other.isRtl;
    }

    @Override
    public final int hashCode() {
        // Start's hash is scaled by 31 and passed to HashCombiner.combine with end, and then the
        // flag's hash is added.
        int result = Integer.hashCode(this.start) * 31;
        result = HashCombiner.combine(this.end, result, 31);
        return Boolean.hashCode(this.isRtl) + result;
    }

    @Override
    public final String toString() {
        return HashHelper.finishWith(
                HashHelper.appendPair("BidiRun(start=", ", end=", ", isRtl=", this.start, this.end), this.isRtl, ")");
    }
}
