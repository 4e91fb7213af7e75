/*
 * Byte string that views a window of a shared array: reads add offset to the index, and size
 * reports the window length rather than the array length.
 */
package unnamed;

public final class BoundedByteString extends ArrayByteString {
    public final int length;
    public final int offset;

    public BoundedByteString(byte[] bytes, int offset, int length) {
        super(bytes);
        ByteSequence.checkRange(offset, offset + length, bytes.length);
        this.offset = offset;
        this.length = length;
    }

    @Override // unnamed.ArrayByteString, unnamed.ByteSequence
    public final byte byteAt(int index) {
        int size = this.length;
        // Negative when index is below zero or not below size.
        if (((size - (index + 1)) | index) < 0) {
            if (index < 0) {
                throw new ArrayIndexOutOfBoundsException(HashHelper.prefixed(index, "Index < 0: "));
            }
            // Example: with length 5, index 5 gives (5 - 6) | 5 = -1, so this message is thrown;
            // index 4 gives 0 | 4 = 4, so the read goes ahead.
            throw new ArrayIndexOutOfBoundsException(HashHelper.formatPair("Index > length: ", index, size, ", "));
        }
        return this.bytes[this.offset + index];
    }

    @Override // unnamed.ArrayByteString
    public final void copyToArray(byte[] target, int count) {
        // Copies the first count bytes of the window to the start of target.
        System.arraycopy(this.bytes, this.offset, target, 0, count);
    }

    @Override // unnamed.ArrayByteString
    public final int getOffsetIntoBytes() {
        return this.offset;
    }

    @Override // unnamed.ArrayByteString
    public final byte internalByteAt(int index) {
        // There is no range check here, so callers must keep index between 0 and length - 1.
        return this.bytes[this.offset + index];
    }

    @Override // unnamed.ArrayByteString, unnamed.ByteSequence
    public final int size() {
        return this.length;
    }
}
