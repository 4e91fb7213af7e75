/*
 * Value holder for the four colors of a scrolling tab bar, each stored as a packed long, with
 * equality, hashing and a readable string that all use every color.
 */
package unnamed;

public final class ScrollTabsBarColors {

    public final long containerColor;
    public final long stripColor;
    public final long selectedContentColor;
    public final long unselectedContentColor;

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScrollTabsBarColors)) {
            return false;
        }
        ScrollTabsBarColors colors = (ScrollTabsBarColors) other;
        long otherContainerColor = colors.containerColor;
        int stable = ColorValue.stable;
        // Compares the colors in field order and stops at the first mismatch; because equals and
        // hashCode both read all four fields, two equal instances hash alike.
        if (!UnsignedLong.equalsImpl(this.containerColor, otherContainerColor)) {
            return false;
        }
        if (!UnsignedLong.equalsImpl(stripColor, colors.stripColor)) {
            return false;
        }
        if (!UnsignedLong.equalsImpl(selectedContentColor, colors.selectedContentColor)) {
            return false;
        }
        if (!UnsignedLong.equalsImpl(unselectedContentColor, colors.unselectedContentColor)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int stable = ColorValue.stable;
        UnsignedLongCompanion companion = UnsignedLong.Companion;
        // Folds the colors in field order with factor 31: containerColor's hash times 31, then
        // stripColor and selectedContentColor mixed in by mixLong, and finally
        // unselectedContentColor's hash added with no further multiply.
        int hash = HashHelper.mixLong(HashHelper.mixLong(Long.hashCode(containerColor) * 31, this.stripColor, 31), selectedContentColor, 31);
        return Long.hashCode(unselectedContentColor) + hash;
    }

    public final String toString() {
        // Each color is formatted by ColorValue.toColorString rather than printed as a raw long;
        // the text begins with ScrollTabsBar( and not with the class name.
        String container = ColorValue.toColorString(containerColor);
        String strip = ColorValue.toColorString(stripColor);
        String selected = ColorValue.toColorString(selectedContentColor);
        String str = ColorValue.toColorString(unselectedContentColor);
        return HashHelper.joinTail(HashHelper.joinParts("ScrollTabsBar(containerColor=", container, ", stripColor=", strip, ", selectedContentColor="), selected, ", unselectedContentColor=", str, ")");
    }

    public ScrollTabsBarColors(long containerColor, long stripColor, long selectedContentColor, long unselectedContentColor) {
        super();
        this.containerColor = containerColor;
        this.stripColor = stripColor;
        this.selectedContentColor = selectedContentColor;
        this.unselectedContentColor = unselectedContentColor;
    }
}
