/*
 * Configures EditAdapter with false then true for its two flag arguments, and reports the
 * CALENDAR_EDIT tracked view as its referral.
 */
package se.velrivik.livescore.adapters

import android.content.Context
import se.velrivik.livescore.activities.home.EditListener
import se.velrivik.livescore.utils.tracking.TrackedView

class CalendarEditAdapter(context: Context,
                          listener: EditListener) : EditAdapter(context,
                                                                listener,
                                                                false,
                                                                true) {
    /**
     * Returns the same fixed string on every call, independent of the context or listener.
     */
    override fun getReferral(): String {
        return TrackedView.CALENDAR_EDIT.value
    }
}
