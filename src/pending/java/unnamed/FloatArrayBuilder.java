/*
 * Growable float buffer that treats the given array's contents as its first elements and appends
 * after them. build returns a copy trimmed to the filled length.
 */
package unnamed;

import java.util.Arrays;

public final class FloatArrayBuilder extends PrimitiveBuffer {
    public float[] buffer;
    public int position;

    public FloatArrayBuilder(final float[] buffer) {
        this.buffer = buffer;
        this.position = buffer.length;
        this.ensureCapacity(10);
    }

    public final void add(final float n) {
        PrimitiveBuffer.ensureRoom(this);
        this.buffer[this.position++] = n;
    }

    @Override
    public final Object build() {
        return Arrays.copyOf(this.buffer, this.position);
    }

    @Override
    public final void ensureCapacity(final int n) {
        final float[] buffer = this.buffer;
        if (buffer.length < n) {
            final int doubled = buffer.length * 2;
            // Grows only when the buffer is too short, to the larger of double the length and the
            // request. Length 4 with a request of 10 gives 10; length 6 with a request of 7 gives
            // 12.
            this.buffer = Arrays.copyOf(buffer, n < doubled ? doubled : n);
        }
    }

    @Override
    public final int size() {
        return this.position;
    }
}
