/*
 * Implements leader board navigation with Android intents. A player opens the player screen built
 * by NavigationIntentFactory, and a tournament opens LeaderBoardActivity with a shared-element
 * transition. A native ad is handed to AdLinkRouter and click-tracked. Every start goes through
 * the injected context, and the activity only builds transition options.
 */
package se.velrivik.livescore.screens.leader_boards

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.view.View

import se.velrivik.livescore.ad_system.AdLinkRouter
import se.velrivik.livescore.ad_system.analytics.ForzaAdTracker
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.core.NavigationIntentFactory
import se.velrivik.livescore.domain.LeaderBoardPlayer
import se.velrivik.livescore.domain.Tournament
import se.velrivik.livescore.utils.tracking.Value

class LeaderBoardRouterImpl(
        private val activity: Activity,
        private val context: Context,
        private val tournamentName: String,
        private val navigationIntentFactory: NavigationIntentFactory,
        private val adTracker: ForzaAdTracker,
        private val adLinkRouter: AdLinkRouter
) : LeaderBoardRouter {
    override fun routeToPlayerScreen(player: LeaderBoardPlayer) {
        // Passes empty lists for both list arguments and the top scorers value as the source. A
        // player without a team gives a null team id.
        context.startActivity(
                navigationIntentFactory.playerScreenIntent(
                        context,
                        player.id,
                        player.name,
                        player.team?.id,
                        tournamentName,
                        emptyList(),
                        emptyList(),
                        Value.TOP_SCORERS.value
                )
        )
    }

    override fun routeToAllLeaderBoards(bundle: Pair<Tournament, View>) {
        activity.run {
            // The single view from the pair is shared under its own transitionName, which the
            // target layout must use for the animation to match.
            val options = ActivityOptions
                    .makeSceneTransitionAnimation(
                            activity,
                            *listOf(bundle.second)
                                    .map { v -> android.util.Pair(v, v.transitionName) }
                                    .toTypedArray()
                    )
                    .toBundle()
            context.startActivity(
                    LeaderBoardActivity.intent(
                            context = context,
                            id = bundle.first.id,
                            name = bundle.first.name,
                            ageGroup = bundle.first.ageGroup,
                    ),
                    options
            )
        }
    }

    override fun routeToAd(forzaAd: ForzaAd.NativeAd) {
        val link = forzaAd.clickThroughUrl
        adLinkRouter.openAdLink(context, link, forzaAd)
        // The link is opened even when it is empty, but only a non-empty link is tracked as a
        // click.
        val shouldTrack = link.isNotEmpty()
        if (shouldTrack) {
            adTracker.trackClick(forzaAd)
        }
    }
}
