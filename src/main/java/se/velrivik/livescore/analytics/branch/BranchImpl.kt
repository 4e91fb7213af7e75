/*
 * Starts the Branch SDK by fetching its auto-instance and sets a volatile flag so any thread can
 * see that startup ran.
 */
package se.velrivik.livescore.analytics.branch

import android.content.Context

class BranchImpl(private val context: Context) : Branch {

    @Volatile
    private var initialized: Boolean = false

    override fun initialize() {
        io.branch.referral.Branch.getAutoInstance(context)
        initialized = true
    }

    override fun isInitialized(): Boolean = initialized

}
