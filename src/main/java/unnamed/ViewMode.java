/*
 * Immutable wrapper around an int mode with value equality. Mode 0 prints as Picker, 1 as Input,
 * and any other value as Unknown.
 */
package unnamed;

public final class ViewMode {
    public final int modeValue;

    public ViewMode(int i) {
        this.modeValue = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ViewMode) {
            int i = ((ViewMode) obj).modeValue;
            if (this.modeValue != i) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes only the int, so modes that are equal under equals also get equal hashes.
        return Integer.hashCode(this.modeValue);
    }

    @Override
    public final String toString() {
        int i = this.modeValue;
        if (i == 0) {
            return "Picker";
        }
        if (i == 1) {
            return "Input";
        }
        return "Unknown";
    }
}
