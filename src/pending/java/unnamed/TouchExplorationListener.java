/*
 * Mirrors the system's touch exploration state into a holder that starts false and is updated on
 * each change callback.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener
  {
    public final LazyHolder touchExplorationEnabled = ComposeUtils2.createHolder(false);

    @Override
    public final void onTouchExplorationStateChanged(boolean isEnabled) {
            touchExplorationEnabled.setValue(isEnabled);
        }
}
