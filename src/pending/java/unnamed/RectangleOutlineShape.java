/*
 * Builds an outline rectangle from a packed size, chosen by kind. Kind 0 extends the rectangle by
 * 30 dp beyond its top and bottom. Kind 1 extends it beyond its left and right. Any other kind
 * uses the plain size at the origin.
 */
package unnamed;

/** A shape describing the rectangle. */
public final class RectangleOutlineShape implements SizeSpec {
  public static final RectangleOutlineShape ABOVE = new RectangleOutlineShape((byte) 0);
  public static final RectangleOutlineShape BELOW = new RectangleOutlineShape((byte) 1);

  @Override
  public final ContentFactory createOutline(
      long size, LayoutDirection layoutDirection, Config3 density) {
    // size packs the width in its high 32 bits and the height in its low 32 bits
    return switch (kind) {
      case 0 -> {
        // For example, a 100 by 50 size with toPx(30) = 60 gives a rectangle from (0, -60) to
        // (100, 110).
        float inset = density.toPx(30.0F);
        yield new OutlineContent(new FloatRect(0.0F, -inset, Float.intBitsToFloat((int) (size >> 32)),
            Float.intBitsToFloat((int) (size & 0xffffffffL)) + inset));
      }
      case 1 -> {
        float inset = density.toPx(30.0F);
        yield new OutlineContent(new FloatRect(-inset, 0.0F, Float.intBitsToFloat((int) (size >> 32)) + inset,
            Float.intBitsToFloat((int) (size & 0xffffffffL))));
      }
      default -> new OutlineContent(RectUtils.fromOffsetAndSize(0L, size));
    };
  }

  @Override
  public String toString() {
    return switch (kind) {
      // Only kind 2 has a custom name; ABOVE and BELOW fall back to the default toString.
      case 2 -> "RectangleShape";
      default -> super.toString();
    };
  }

  public final byte kind;

  public RectangleOutlineShape(byte kind) {
    this.kind = kind;
  }
}
