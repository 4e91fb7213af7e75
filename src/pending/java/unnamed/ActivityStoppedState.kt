/*
 * Carries a stopped activity as an action request; its string form omits "State".
 */
package unnamed

import android.app.Activity

data class ActivityStoppedState(
    val activity: Activity
) : ActionRequest() {
    override fun toString(): String {
        return "ActivityStopped(activity=$activity)"
    }
}
