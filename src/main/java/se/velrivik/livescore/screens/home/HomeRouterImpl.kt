package se.velrivik.livescore.screens.home

import android.content.Context
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import se.velrivik.livescore.ad_system.AdLinkRouter
import se.velrivik.livescore.ad_system.model.ClickableAd
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.amazon.ViewLoadedEvent
import se.velrivik.livescore.core.NavigationFragmentFactory
import se.velrivik.livescore.core.NavigationIntentFactory
import se.velrivik.livescore.domain.MatchContract
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.utils.kotlin.exhaustive
import se.velrivik.livescore.utils.tracking.Value
import logging.Logger

class HomeRouterImpl(
    private val referral: String,
    private val context: Context,
    private val navigationIntentFactory: NavigationIntentFactory,
    private val fragmentManager: FragmentManager,
    private val navigationFragmentFactory: NavigationFragmentFactory,
    private val analyticsEngine: AnalyticsEngine,
    private val adLinkRouter: AdLinkRouter,
    @IdRes private val containerId: Int
): HomeRouter {

    /**
     * Fragment that was resumed and got hidden when a new screen was added on top of it.
     */
    private var prevFragment: Fragment? = null

    /**
     * Variable for storage latest added in back stack fragment - e.g. Search fragment
     */
    private var newFragment: Fragment? = null

    /**
     * Hold tracking value for the latest analytics event view has been loaded
     */
    private var trackingValue: Value? = null

    /**
     * NOTE: Fragment's tag is also used to pick the tracking value:
     * - if tag is one of listed here we track 'view loaded' events with specific value using [trackingValue]
     */
    private val editScreenTag = "home_edit_screen"
    private val searchScreenTag = "home_search_screen"

    /**
     * Adds [newFragment] on top, hides the resumed fragment and puts the transaction to back stack.
     */
    private fun toNewScreen(newFragment: Fragment, tag: String) {
        // With no resumed fragment nothing is added and the stored fragments stay unchanged.
        val prevFragment = fragmentManager.fragments.find { it.isResumed } ?: return

        Logger.log("newFragment = ${newFragment.javaClass}")
        Logger.log("prevFragment = ${prevFragment.javaClass}")

        // The hidden fragment is capped at STARTED, so it pauses but is not stopped. The
        // null-named back stack entry lets a back press undo the add and hide.
        fragmentManager
            .beginTransaction()
            .add(containerId, newFragment, tag)
            .addToBackStack(null)
            .hide(prevFragment)
            .setMaxLifecycle(prevFragment, Lifecycle.State.STARTED)
            .commit()

        // An unknown tag gives null, so no view-loaded event is sent here and the return event
        // carries no value.
        trackingValue = when (tag) {
            searchScreenTag -> Value.SEARCH_TAB
            editScreenTag -> Value.HOME_EDIT
            else -> null
        }

            trackingValue?.let {
            analyticsEngine.track(ViewLoadedEvent(it.value, Value.HOME.value))
        }

        // A second call before returning overwrites both fields, so only the latest pair is
        // restored later.
        this.newFragment = newFragment
        this.prevFragment = prevFragment
    }

    /**
     * Function call when user comes back to Home from any other screen like Edit, Search e.t.c
     *
     * NOTE: does nothing while [newFragment] is still resumed.
     */
    override fun goToPrevScreenIfNeeded() {
        val newFragment = newFragment ?: return
        val prevFragment = prevFragment ?: return
        // The added fragment stays resumed until the user leaves it, for example after a back
        // press pops it.
        if (newFragment.isResumed) return

        val transaction = fragmentManager.beginTransaction()

        Logger.log("newFragment2 = ${newFragment.javaClass}")
        Logger.log("prevFragment2 = ${prevFragment.javaClass}")

        // show and resume the hidden fragment again, drop the one added on top
        transaction
            .show(prevFragment)
            .setMaxLifecycle(prevFragment, Lifecycle.State.RESUMED)
            .remove(newFragment)
            .commit()

        // Sent even when trackingValue is null, passing null as the second argument.
        analyticsEngine.track(ViewLoadedEvent(Value.HOME.value, trackingValue?.value))

        // Clearing the state makes further calls no-ops until the next toNewScreen.
        this.prevFragment = null
        this.newFragment = null
        this.trackingValue = null
    }

    override fun navigateToTeamInfo(team: Team) {
        context.startActivity(
            navigationIntentFactory.teamScreenIntent(context, team, referral)
        )
    }

    override fun navigateToMatchInfo(match: MatchContract) {
        context.startActivity(
            navigationIntentFactory.matchInfoIntent(context, referral, match)
        )
    }

    override fun openHomeAd(forzaAd: ForzaAd) {
        when (forzaAd) {
            is ForzaAd.ImageAd,
            is ForzaAd.WebViewAd.DefaultWebViewAd -> {
                // The cast assumes both matched types implement ClickableAd, and it throws
                // otherwise.
                val clickableAd = forzaAd as ClickableAd
                adLinkRouter.openAdLink(context, clickableAd.clickThroughUrl, clickableAd)
            }
            is ForzaAd.NativeAd,
            is ForzaAd.WebViewAd.SearchAd,
            is ForzaAd.VideoAd,
            is ForzaAd.ProgrammaticAd,
            is ForzaAd.AatBanner,
            is ForzaAd.AatInFeedBanner,
            is ForzaAd.WebViewAd.PlayoffTreeAd,
            is ForzaAd.WebViewAd.TargetedOddsAd,
            is ForzaAd.CouponMatchListAd,
            is ForzaAd.CouponAd,
            is ForzaAd.CouponAnalysisAd,
            is ForzaAd.BannerAd -> {
                Logger.log("Not supported openMatchListAd for this type of ad.")
            }
        }.exhaustive
    }

    override fun toEditScreen() {
        toNewScreen(navigationFragmentFactory.fromHomeToEdit(), editScreenTag)
    }

    override fun toSearchScreen() {
        toNewScreen(navigationFragmentFactory.search(), searchScreenTag)
    }
}
