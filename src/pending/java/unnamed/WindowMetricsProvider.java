/*
 * Reads display density and window bounds from the WindowManager's current window metrics.
 * getWindowBounds uses the context's own window manager for a UI context and the application
 * context's manager otherwise. It then pairs the bounds with that manager's density. DEFAULT and
 * UI_CONTEXT are separate instances that behave the same way.
 */
package unnamed;

import android.content.ContextWrapper;
import android.view.WindowManager;

import java.util.Objects;

public final class WindowMetricsProvider implements DensityProvider, WindowBoundsProvider {
    public static final WindowMetricsProvider DEFAULT = new WindowMetricsProvider();
    public static final WindowMetricsProvider UI_CONTEXT = new WindowMetricsProvider();

    @Override
    public float getDensity2(ContextWrapper contextWrapper) {
        return contextWrapper.getSystemService(WindowManager.class).getCurrentWindowMetrics().getDensity();
    }

    @Override
    public WindowBounds getWindowBounds(ContextWrapper context, DensityProvider densityProvider) {
        WindowManager windowManager;
        if (context.isUiContext()) {
            windowManager = context.getSystemService(WindowManager.class);
        } else {
            windowManager = context.getApplicationContext().getSystemService(WindowManager.class);
        }
        // Current metrics are fetched twice, once for the bounds and once for the density.
        return new WindowBounds(Objects.requireNonNull(windowManager.getCurrentWindowMetrics().getBounds()), windowManager.getCurrentWindowMetrics().getDensity());
    }
}
