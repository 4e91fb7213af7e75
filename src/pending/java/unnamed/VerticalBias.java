/*
 * Immutable holder of a float bias used to align content along one axis; equality, hash code and
 * text all depend on the bias alone.
 */
package unnamed;

public final class VerticalBias {

    public final float bias;

    public VerticalBias(float bias) {
        this.bias = bias;
    }

    // Offset of content of the given size inside the available space, placed by the bias
    public final int align(int size, int space) {
        float f = 1;
        // Passes 1, the bias and half the free space; for example, size 20 in a space of 100 gives
        // a half-space of 40.
        return ProgramUtils.alignOffset(f, this.bias, (space - size) / 2.0f);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VerticalBias)) {
            return false;
        }
        VerticalBias otherBias = (VerticalBias) other;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // equals consistent with Float.hashCode.
        return Float.compare(this.bias, otherBias.bias) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.bias);
    }

    @Override
    public final String toString() {
        return "Vertical(bias=" + this.bias + ')';
    }
}
