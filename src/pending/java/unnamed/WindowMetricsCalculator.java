/*
 * Reads window bounds from the platform WindowManager's current window metrics. It does this
 * either for an activity alone or paired with the display density of a context's resources.
 */
package unnamed;

import android.app.Activity;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.WindowManager;

import java.util.Objects;

public final class WindowMetricsCalculator implements ActivityBoundsSource, WindowMetricsSource {
    public static final WindowMetricsCalculator WindowMetricsCalculator = new WindowMetricsCalculator();
    public static final WindowMetricsCalculator WindowMetricsCalculator2 = new WindowMetricsCalculator();

    @Override
    public Rect currentBounds(Activity activity) {
        Rect bounds = activity.getSystemService(WindowManager.class).getCurrentWindowMetrics().getBounds();
        return bounds;
    }

    @Override
    public WindowLayoutMetrics computeMetrics(ContextWrapper wrapper, DensityInfo densityInfo) {
        WindowManager systemService = wrapper.getSystemService(WindowManager.class);
        // Density comes from the resources' display metrics. The bounds are checked for null
        // before WindowLayoutMetrics is built.
        float density = wrapper.getResources().getDisplayMetrics().density;
        return new WindowLayoutMetrics(Objects.requireNonNull(systemService.getCurrentWindowMetrics().getBounds()), density);
    }
}
