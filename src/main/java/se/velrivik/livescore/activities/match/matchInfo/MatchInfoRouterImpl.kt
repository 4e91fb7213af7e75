/*
 * Turns match info navigation requests into Activity launches. Map, tournament, team and
 * previous-meeting screens start through startActivity, and ads open through the ad link router.
 * Intents for the app's own screens come from the navigation intent factory, and only the map path
 * catches a failed launch. Analytics record the stadium tap and, for ads with a URL, the ad click.
 */
package se.velrivik.livescore.activities.match.matchInfo

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import logging.logException
import se.velrivik.livescore.activities.match.OpenStadiumOnMapBundle
import se.velrivik.livescore.ad_system.AdLinkRouter
import se.velrivik.livescore.ad_system.analytics.ForzaAdTracker
import se.velrivik.livescore.ad_system.model.ClickableAd
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.amazon.ButtonTapEvent
import se.velrivik.livescore.analytics.events.crashlytics.NonFatalError
import se.velrivik.livescore.core.NavigationIntentFactory
import se.velrivik.livescore.domain.MatchContract
import se.velrivik.livescore.utils.tracking.TrackedView
import se.velrivik.livescore.utils.tracking.Value

class MatchInfoRouterImpl(
    private val activity: Activity,
    private val previousMeetingReferral: String,
    private val navigationIntentFactory: NavigationIntentFactory,
    private val analyticsEngine: AnalyticsEngine,
    private val adLinkRouter: AdLinkRouter,
    private val adTracker: ForzaAdTracker
) : MatchInfoRouter {

    override fun openMap(mapPin: OpenStadiumOnMapBundle) {
        analyticsEngine.track(ButtonTapEvent(TrackedView.MATCHINFO_EVENT_LIST.value, Value.STADIUM.value))
        val (coordinates, stadiumName) = mapPin
        // The bundle is destructured into coordinates and name, and asGeoEncodedString builds a
        // geo: URI that leaves out the query when the name is null or empty.
        val geoUri = Uri.parse(coordinates.asGeoEncodedString(stadiumName))

        Intent(Intent.ACTION_VIEW, geoUri).apply {
            try {
                activity.startActivity(this)
            } catch (exception: ActivityNotFoundException) {
                val error = RuntimeException("Cant process intent: $this.")
                analyticsEngine.track(NonFatalError(error))
                error.logException()
            }
        }
    }

    override fun showTournament(state: MatchInfoState.ShowTournament) {
        val intent = navigationIntentFactory.tournamentScreenIntent(
            activity,
            state.tournament.id,
            state.tournament.name,
            state.tournament.ageGroup,
            Value.EVENT_LIST_HEADER.value
        )
        activity.startActivity(intent)
    }

    override fun showTeam(state: MatchInfoState.ShowTeam) {
        val intent = navigationIntentFactory.teamScreenIntent(activity, state.team, Value.EVENT_LIST_HEADER.value)
        activity.startActivity(intent)
    }

    /**
     * The referral string is fixed at construction and is the same for every previous meeting
     * opened.
     */
    override fun showPreviousMeetingMatch(match: MatchContract) {
        activity.startActivity(
            navigationIntentFactory.matchInfoIntent(
                activity,
                previousMeetingReferral,
                match
            )
        )
    }

    override fun openAd(ad: ClickableAd) {
        val clickThroughUrl = ad.clickThroughUrl
        adLinkRouter.openAdLink(
            activity,
            clickThroughUrl,
            ad
        )

        // The link router gets the URL whatever its value; a click is tracked only when the URL is
        // non-empty.
        if (clickThroughUrl.isNotEmpty()) {
            adTracker.trackClick(ad)
        }
    }
}
