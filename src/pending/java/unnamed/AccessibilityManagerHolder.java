/*
 * Looks up the platform accessibility service from a Context once, in the constructor, and keeps
 * it as an AccessibilityManager.
 */
package unnamed;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

public final class AccessibilityManagerHolder implements AccessibilityStateProvider {
    public final AccessibilityManager manager;

    public AccessibilityManagerHolder(Context context_res) {
        Object obj = context_res.getSystemService("accessibility");
        // Throws NullPointerException when the service lookup returns null.
        obj.getClass();
        this.manager = (AccessibilityManager) obj;
    }
}
