/*
 * Thin static wrappers that pass their arguments unchanged to platform graphics and window-insets
 * constructors and return the new object; noop has an empty body and returns nothing.
 */
package unnamed;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.view.WindowInsets;

public abstract class GraphicsFactory {
    /**
     * colorInts holds long color values, and stops, when given, pairs one position with each
     * color, as LinearGradient requires.
     */
    public static LinearGradient createLinearGradient(float x0, float y0, float x1, float y1, long[] colorInts, float[] stops, Shader.TileMode tileMode) {
        return new LinearGradient(x0, y0, x1, y1, colorInts, stops, tileMode);
    }

    public static BlendModeColorFilter createBlendModeFilter(int color, BlendMode mode) {
        return new BlendModeColorFilter(color, mode);
    }

    public static WindowInsets.Builder newInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    public static void noop() {
    }
}
