package se.velrivik.livescore.analytics.firebase

import android.content.Context

class FirebaseAnalyticsImpl(private val context: Context): FirebaseAnalytics {
  override var instance: com.google.firebase.analytics.FirebaseAnalytics? = null
  @Volatile override var isInitialized: Boolean = false
    private set

  override fun initialize() {
    // If getInstance throws, isInitialized stays false instead of crashing, and instance is not
    // assigned.
    isInitialized = try {
      instance = com.google.firebase.analytics.FirebaseAnalytics.getInstance(context)
      true
    }
    catch (t: Throwable) { false }
  }
}
