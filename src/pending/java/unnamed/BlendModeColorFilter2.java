/*
 * Wraps a platform ColorFilter built from a packed long color and an int blend mode. It keeps both
 * inputs, so equality, hashing and toString work on them rather than on the platform object. A
 * static helper picks the filter type by API level before the superclass constructor runs.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;

public final class BlendModeColorFilter2 extends ColorFilterBase {
    public final int blendMode;
    public final long color;

    public BlendModeColorFilter2(int blendMode, long color) {
        // The superclass needs the platform filter before this constructor body runs, so it is
        // built by a static method from the raw arguments rather than from the fields, which are
        // assigned afterwards.
        super(createColorFilter(color, blendMode));
        this.color = color;
        this.blendMode = blendMode;
    }

    private static ColorFilter createColorFilter(long color, int blendMode) {
        ColorFilter filter;
        // API 29 and up get a blend-mode filter, and older releases fall back to
        // PorterDuffColorFilter with a mapped mode; both receive the color converted to an ARGB
        // int.
        if (Build.VERSION.SDK_INT >= 29) {
            GraphicsFactory.prepare();
            filter = GraphicsFactory.createBlendModeFilter(ColorKt.toArgb(color), PermissionCompat.toBlendMode(blendMode));
        } else {
            filter = new PorterDuffColorFilter(ColorKt.toArgb(color), PermissionCompat.toPorterDuffMode(blendMode));
        }
        return filter;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BlendModeColorFilter2)) {
            return false;
        }
        BlendModeColorFilter2 blendModeColorFilter2 = (BlendModeColorFilter2) obj;
        long otherColor = blendModeColorFilter2.color;
        int stability = ColorState.stability;
        if (!UnsignedLong.equalsImpl(this.color, otherColor)) {
            return false;
        }
        return this.blendMode == blendModeColorFilter2.blendMode;
    }

    @Override
    public final int hashCode() {
        int stability = ColorState.stability;
        UnsignedLongCompanion companion = UnsignedLong.Companion;
        // The color hash is multiplied by 31 and the blend mode hash is added, matching equals,
        // which compares both fields.
        int hash = Long.hashCode(this.color) * 31;
        return Integer.hashCode(this.blendMode) + hash;
    }

    @Override
    public final String toString() {
        return StringConcat.join("BlendModeColorFilter(color=", ColorState.colorString(this.color), ", blendMode=",
                ButtonBar.blendModeName(this.blendMode), ")");
    }
}
