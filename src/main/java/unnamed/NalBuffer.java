/*
 * Collects appended byte ranges in a growable buffer, only while enabled is set.
 */
package unnamed;

import java.util.Arrays;

public final class NalBuffer {
    public static final byte[] START_CODE = {0, 0, 1};
    public boolean enabled;
    public int size;
    public int unitType;
    public byte[] buffer;

    public final void append(byte[] bArr, int i, int i2) {
        if (this.enabled) {
            int i3 = i2 - i;
            byte[] bArr2 = this.buffer;
            int length = bArr2.length;
            int i4 = this.size;
            int i5 = i4 + i3;
            // i2 is the end index, exclusive. Needing 15 bytes with capacity 12 reallocates to 30,
            // doubling the needed length.
            if (length < i5) {
                this.buffer = Arrays.copyOf(bArr2, i5 * 2);
            }
            System.arraycopy(bArr, i, this.buffer, this.size, i3);
            this.size += i3;
        }
    }
}
