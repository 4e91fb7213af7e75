/*
 * Wraps a platform DisplayCutout so that equality, hashing and printing all defer to it. Waterfall
 * insets are read only on API level 30 or higher. Two wrappers are equal exactly when their
 * cutouts are equal.
 */
package unnamed;

import android.os.Build;
import android.view.DisplayCutout;

public final class DisplayCutoutCompat {
    /**
     * Must not be null, because equals, hashCode and toString use it and the first two call
     * methods on it directly.
     */
    public final DisplayCutout displayCutout;

    public DisplayCutoutCompat(DisplayCutout displayCutout) {
        super();
        this.displayCutout = displayCutout;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses an exact class match, which gives the same result as instanceof because the class
        // is final. A null argument returns false.
        if (o != null && DisplayCutoutCompat.class == o.getClass()) {
            DisplayCutoutCompat other = (DisplayCutoutCompat) o;
            return displayCutout.equals(other.displayCutout);
        }
        return false;
    }

    public final Insets getWaterfallInsets() {
        if (Build.VERSION.SDK_INT >= 30) {
            // Converts the platform insets into this code's Insets type.
            return Insets.toCompatInsets(DisplayCutoutApi30.getWaterfallInsets(displayCutout));
        } else {
            // Below API level 30 there are no waterfall insets to read, so Insets.NONE is
            // returned.
            return Insets.NONE;
        }
    }

    @Override
    public final int hashCode() {
        return displayCutout.hashCode();
    }

    @Override
    public final String toString() {
        return "DisplayCutoutCompat{" + displayCutout + "}";
    }

}
