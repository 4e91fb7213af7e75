package unnamed;

public final class OffsetState {
    public final LazyHolder offsetX;
    public final LazyHolder offsetY;
    public final LazyHolder visible;

    public OffsetState() {
        // Two zero floats packed into one long: x in the high bits, y in the low bits.
        long packedFloats = (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(0.0f) & 4294967295L;
        // x comes from the high 32 bits and y from the low 32 bits. Both start at 0.0f, and
        // visible starts false.
        this.offsetX = ComposeUtils2.stateOf(Float.intBitsToFloat((int) (packedFloats >> 32)));
        this.offsetY = ComposeUtils2.stateOf(Float.intBitsToFloat((int) (packedFloats & 4294967295L)));
        this.visible = ComposeUtils2.stateOf(Boolean.FALSE);
    }

    public final float getOffsetX() {
        return ((Number) this.offsetX.getValue()).floatValue();
    }

    public final float getOffsetY() {
        return ((Number) this.offsetY.getValue()).floatValue();
    }
}
