/*
 * Runnable whose behaviour depends on its constructor. For an AspectRatioFrameLayout target it
 * only clears the enabled flag. For a DataCollection target it writes the requested value as the
 * core's default data collection setting. It logs a debug message when that value matches the
 * previous explicit setting, and a warning when the effective status disagrees. It then asks the
 * collection to update its state.
 */
package unnamed;

import androidx.media3.ui.AspectRatioFrameLayout;

import java.util.Objects;

public final class DeferredFlagUpdate implements Runnable {
    public final byte kind;

    public final Object target;

    public boolean enabled;

    public DeferredFlagUpdate(DataCollection target, boolean enabled) {
        this.kind = 1;
        this.enabled = enabled;
        Objects.requireNonNull(target);
        this.target = target;
    }

    public DeferredFlagUpdate(AspectRatioFrameLayout target) {
        this.kind = 0;
        this.target = target;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        switch (kind) {
            case 0:
                this.enabled = false;
                int ignored = AspectRatioFrameLayout.d;
                return;
            default:
                DataCollection collection = (DataCollection) this.target;
                AnalyticsCore core = (AnalyticsCore) collection.core;
                boolean wasActive = core.isCollectionEnabled();

                Boolean prior = core.dataCollectionEnabled;
                // A null prior value counts as not explicitly enabled. So requesting false over
                // null also logs that the state was already set.
                boolean wasExplicitlyEnabled = (prior != null && prior.booleanValue());

                boolean newState = this.enabled;
                core.dataCollectionEnabled = newState;

                if (wasExplicitlyEnabled == newState) {
                    DiagnosticLogger logger = core.logger;
                    AnalyticsCore.requireLogger(logger);
                    logger.debug.logValue(newState, "Default data collection state already set to");
                }

                // Warns when the write left the effective status unchanged, or when the effective
                // status differs from the stored default. For example, if wasActive is true and
                // false is requested but isCollectionEnabled still returns true, both clauses
                // hold.
                if (core.isCollectionEnabled() == wasActive || core.isCollectionEnabled() != ((core.dataCollectionEnabled != null) && core.dataCollectionEnabled.booleanValue())) {
                    DiagnosticLogger logger2 = core.logger;
                    AnalyticsCore.requireLogger(logger2);
                    logger2.warn.logValues(newState, wasActive, "Default data collection is different than actual status");
                }

                // Runs after the core's stored default has been updated, so the collection sees
                // the new value.
                collection.updateState();
                return;
        }
    }
}
