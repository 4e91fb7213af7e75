/*
 * Represents a frame with the id "PRIV" that holds an owner string and a raw byte payload, with
 * equality and hashing defined over both.
 */
package unnamed;

import java.util.Arrays;

public final class PrivateFrame extends ng5 {
    public final String owner;
    public final byte[] data;

    public PrivateFrame(final String owner, final byte[] data) {
        super("PRIV");
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && PrivateFrame.class == o.getClass()) {
            final PrivateFrame privateFrame = (PrivateFrame) o;
            boolean equal = false;
            // The owner is compared with String.equals and the data by content, so two frames
            // whose equal bytes sit in different arrays are equal.
            if (!this.owner.equals(privateFrame.owner) || !Arrays.equals(this.data, privateFrame.data)) {
                equal = false;
            } else {
                equal = true;
            }
            return equal;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Adds the content hash of the array to HashHelper's hash of the owner, matching the two
        // fields that equals compares.
        return Arrays.hashCode(this.data) + HashHelper.hash(527, 31, this.owner);
    }

    @Override
    public final String toString() {
        // Only the owner appears in the text; the payload bytes are left out.
        return a + ": owner=" + this.owner;
    }
}
