/*
 * Initializable contract restated for Intercom, with no members of its own.
 */
package se.velrivik.livescore.analytics.intercom

import se.velrivik.livescore.analytics.Initializable

interface Intercom : Initializable {

    override fun initialize()

    override fun isInitialized(): Boolean
}
