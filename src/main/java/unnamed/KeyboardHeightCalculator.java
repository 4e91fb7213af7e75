/*
 * Measures the pixel gap between the display's bottom edge and the bottom of a window's visible
 * frame, through one shared instance.
 */
package unnamed;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Window;

public final class KeyboardHeightCalculator {
    public static final KeyboardHeightCalculator instance = new KeyboardHeightCalculator();

    public final int computeKeyboardHeight(Window window) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int heightPixels = displayMetrics.heightPixels;
        Rect rect = new Rect();
        window.getDecorView().getWindowVisibleDisplayFrame(rect);
        int bottom = rect.bottom;
        // Clamping keeps the result at zero or above: display height 2400 with frame bottom 1500
        // gives 900, and a bottom of 2500 gives 0.
        return heightPixels - Math.min(bottom, heightPixels);
    }
}
