/*
 * Pairs a TrackSet with a list of positions into it, rejects any position outside 0 to
 * group.length - 1, and compares instances by both parts.
 */
package unnamed;

import java.util.Collections;

public final class IndexSelection {

    public final TrackSet group;

    public final InterceptorList indices;

    static {
        CountryDefaults.encode(0);
        CountryDefaults.encode(1);
    }

    public IndexSelection(TrackSet group, EmptyObjectList indices) {
        boolean indexMinUnderflow;
        boolean indexMaxOverflow;

        // An empty list skips the check. Otherwise only the minimum and maximum are tested. For
        // example, length 4 accepts [1, 3] but rejects [2, 4], because 4 >= 4.
        if (!indices.isEmpty()) {
            indexMinUnderflow = ((Integer) Collections.min(indices)).intValue() < 0;
            indexMaxOverflow = ((Integer) Collections.max(indices)).intValue() >= group.length;

            if (indexMinUnderflow || indexMaxOverflow) {
                throw new IndexOutOfBoundsException();
            }
        }

        this.group = group;
        this.indices = InterceptorList.copyOf(indices);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other != null) {
                if (IndexSelection.class == other.getClass()) {
                    IndexSelection selection = (IndexSelection) other;
                    if (this.group.equals(selection.group) && this.indices.equals(selection.indices)) {
                        return true;
                    }
                }
            }
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int groupHash = this.group.hashCode();
        // Multiplies the indices hash by 31 and adds the group hash, matching the two fields that
        // equals compares.
        return this.indices.hashCode() * 31 + groupHash;
    }
}
