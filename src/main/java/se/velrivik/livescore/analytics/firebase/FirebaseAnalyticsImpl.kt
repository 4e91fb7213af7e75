/*
 * Obtains the Firebase Analytics instance when initialize is called; getInstance returns null
 * until that succeeds.
 */
package se.velrivik.livescore.analytics.firebase

import android.content.Context

class FirebaseAnalyticsImpl(private val context: Context): FirebaseAnalytics {
  private var instance: com.google.firebase.analytics.FirebaseAnalytics? = null
  @Volatile private var isInitialized: Boolean = false

  override fun getInstance() = instance
  override fun isInitialized() = isInitialized

  override fun initialize() {
    // If getInstance throws, the instance stays as it was and the flag is set to false.
    isInitialized = try {
      instance = com.google.firebase.analytics.FirebaseAnalytics.getInstance(context)
      true
    }
    catch (t: Throwable) { false }
  }
}
