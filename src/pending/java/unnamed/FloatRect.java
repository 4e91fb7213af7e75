/*
 * An immutable rectangle held as left, top, right and bottom edges, with geometry helpers that
 * return new instances. Points, offsets and sizes go in and out as packed longs, with the raw x
 * float bits in the high 32 bits and y in the low 32 bits. Equality compares the four edges with
 * Float.compare, so NaN equals NaN and 0.0 differs from -0.0.
 */
package unnamed;

public final class FloatRect {

    public static final FloatRect ZERO = new FloatRect(0.0f, 0.0f, 0.0f, 0.0f);
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public FloatRect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Mask bits 1, 4 and 8 keep the source's left, right and bottom. The top is always copied from
     * the source, whatever the mask. For example, mask 12 with left 5 yields (5, top, right,
     * bottom).
     */
    public static FloatRect copy$default(FloatRect floatRect, float left, float right, float bottom, int mask) {
        if ((mask & 1) != 0) {
            left = floatRect.left;
        }
        float top = floatRect.top;
        if ((mask & 4) != 0) {
            right = floatRect.right;
        }
        if ((mask & 8) != 0) {
            bottom = floatRect.bottom;
        }
        return new FloatRect(left, top, right, bottom);
    }

    public final boolean containsPoint(long packedPoint) {
        float x = Float.intBitsToFloat((int) (packedPoint >> 32));
        float y = Float.intBitsToFloat((int) (packedPoint & 4294967295L));
        // The left and top edges are inclusive and the right and bottom edges are exclusive. For
        // (0, 0, 10, 10), the point (10, 5) is outside. The non-short-circuit & evaluates all four
        // tests.
        return x >= this.left & x < this.right & y >= this.top & y < this.bottom;
    }

    public final long getCenter() {
        float right = this.right;
        float left = this.left;
        float bottom = this.bottom;
        float top = this.top;
        // Each center coordinate is half the extent plus the start; for example, left 2 and right
        // 8 give x 5.
        return ((long) Float.floatToRawIntBits(((right - left) / 2.0f) + left) << 32) | (Float.floatToRawIntBits(((bottom - top) / 2.0f) + top) & 4294967295L);
    }

    public final long getSize() {
        float width = this.right - this.left;
        float height = this.bottom - this.top;
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 4294967295L);
    }

    public final long getTopLeftOffset() {
        // The left edge goes in the high word and the top edge in the low word, the same layout
        // containsPoint reads.
        return (Float.floatToRawIntBits(this.top) & 4294967295L) | ((long) Float.floatToRawIntBits(this.left) << 32);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FloatRect)) {
            return false;
        }
        FloatRect floatRect = (FloatRect) obj;
        return Float.compare(this.left, floatRect.left) == 0 && Float.compare(this.top, floatRect.top) == 0 && Float.compare(this.right, floatRect.right) == 0 && Float.compare(this.bottom, floatRect.bottom) == 0;
    }

    public final FloatRect intersect(FloatRect floatRect) {
        // When the rectangles do not overlap, the result has left >= right or top >= bottom, which
        // isEmpty reports as empty.
        return new FloatRect(Math.max(this.left, floatRect.left), Math.max(this.top, floatRect.top), Math.min(this.right, floatRect.right), Math.min(this.bottom, floatRect.bottom));
    }

    public final boolean isEmpty() {
        // A rectangle with zero or negative width or height counts as empty.
        return this.left >= this.right | this.top >= this.bottom;
    }

    public final boolean overlaps(FloatRect floatRect) {
        // The comparisons are strict, so rectangles that only share an edge do not overlap.
        return this.left < floatRect.right & floatRect.left < this.right & this.top < floatRect.bottom & floatRect.top < this.bottom;
    }

    @Override
    public final int hashCode() {
        // Combines all four edges, the same fields that equals compares.
        return Float.hashCode(this.bottom) + HashHelper.combineHash(this.right, HashHelper.combineHash(this.top, Float.hashCode(this.left) * 31, 31), 31);
    }

    public final FloatRect translate(float dx, float dy) {
        return new FloatRect(this.left + dx, this.top + dy, this.right + dx, this.bottom + dy);
    }

    public final FloatRect translatePacked(long packedOffset) {
        // Adds the packed x to left and right and the packed y to top and bottom.
        return new FloatRect(Float.intBitsToFloat((int) (packedOffset >> 32)) + this.left, Float.intBitsToFloat((int) (packedOffset & 4294967295L)) + this.top, Float.intBitsToFloat((int) (packedOffset >> 32)) + this.right, Float.intBitsToFloat((int) (packedOffset & 4294967295L)) + this.bottom);
    }

    @Override
    public final String toString() {
        String formattedLeft = UiUtils.formatFloat(this.left);
        String formattedTop = UiUtils.formatFloat(this.top);
        String formattedRight = UiUtils.formatFloat(this.right);
        String formattedBottom = UiUtils.formatFloat(this.bottom);
        return HashHelper.finishWith(HashHelper.startBuilder("Rect.fromLTRB(", formattedLeft, ", ", formattedTop, ", "), formattedRight, ", ", formattedBottom, ")");
    }
}
