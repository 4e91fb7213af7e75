/*
 * Initializable source of the Firebase Analytics instance, which getInstance may return as null.
 */
package se.velrivik.livescore.analytics.firebase

import se.velrivik.livescore.analytics.Initializable

interface FirebaseAnalytics: Initializable {
    override fun initialize()
    override fun isInitialized(): Boolean
    fun getInstance(): com.google.firebase.analytics.FirebaseAnalytics?
}
