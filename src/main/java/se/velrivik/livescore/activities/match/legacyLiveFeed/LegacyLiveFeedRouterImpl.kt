/*
 * Opens a stadium location in an external map app by logging a button tap, building a geo URI from
 * the pin, and starting a view intent with a slide transition.
 */
package se.velrivik.livescore.activities.match.legacyLiveFeed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import se.velrivik.livescore.R
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.amazon.ButtonTapEvent
import se.velrivik.livescore.domain.MapCoordinates
import se.velrivik.livescore.utils.tracking.TrackedView
import se.velrivik.livescore.utils.tracking.Value

class LegacyLiveFeedRouterImpl(
    val activity: Activity,
    val analyticsEngine: AnalyticsEngine
): LegacyLiveFeedRouter {

    override fun openMap(mapPin: Pair<MapCoordinates, String?>) {
        analyticsEngine.track(ButtonTapEvent(TrackedView.MATCHINFO_EVENT_LIST.value, Value.STADIUM.value))
        // The pin's second value is the optional label placed in the q parameter.
        val geoEncodedUri = mapPin.first.asGeoEncodedString(mapPin.second)
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(geoEncodedUri))
        // Starts only if some activity can handle the intent; otherwise nothing opens, though the
        // tap was already tracked.
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_left)
        }
    }
}
