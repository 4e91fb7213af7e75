/*
 * Configures EditAdapter with true then false for its two flag arguments, the reverse of the
 * calendar variant, and reports HOME_EDIT as its referral.
 */
package se.velrivik.livescore.adapters

import android.content.Context
import se.velrivik.livescore.activities.home.EditListener
import se.velrivik.livescore.utils.tracking.TrackedView

class HomeEditAdapter(context: Context,
                      listener: EditListener) : EditAdapter(context,
                                                            listener,
                                                            true,
                                                            false) {
    /**
     * The value is constant, independent of context or listener.
     */
    override fun getReferral(): String {
        return TrackedView.HOME_EDIT.value
    }
}
