/*
 * LongSource that returns the same value, fixed at construction, on every call.
 */
package unnamed;

public final class ConstantLongSource implements LongSource {
    public final long value;

    public ConstantLongSource(long j) {
        this.value = j;
    }

    @Override // unnamed.LongSource
    public final long getValue() {
        return this.value;
    }
}
