/*
 * Sends each event straight to the AppsFlyer SDK singleton with the stored context, and does no
 * buffering or initialization check.
 */
package se.velrivik.livescore.analytics.appsflyer

import android.content.Context
import com.appsflyer.AppsFlyerLib

internal class AppsFlyerTrackerImpl(private val context: Context) : AppsFlyerTracker {

    override fun track(eventName: String, eventValues: Map<String, Any?>) {
        AppsFlyerLib.getInstance().logEvent(context, eventName, eventValues)
    }
}
