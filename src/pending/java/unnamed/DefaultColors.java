/*
 * Builds one ColorEntry at class load from a fixed packed color and ColorValue.c(0.4f) of it; the
 * getter returns that same instance.
 */
package unnamed;

public abstract class DefaultColors {
    public static final ColorEntry defaultColor;

    static {
        long colorLong = vp2.j(4282550004L);
        ColorEntry entry = new ColorEntry(colorLong, ColorValue.c(0.4f, colorLong));
        defaultColor = entry;
    }

    public static final ColorEntry getDefaultColor() {
        return defaultColor;
    }
}
