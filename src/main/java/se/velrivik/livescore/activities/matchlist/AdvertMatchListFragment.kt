/*
 * Adds a video advert as a header row to a match list and ties the advert's playback to the
 * fragment's lifecycle. Subclasses choose the ad placement. The shared preferences and the ad
 * controller factory come from Kodein, which is built lazily from the parent fragment or the
 * surrounding context. A new controller is made in onActivityCreated and destroyed in
 * onDestroyView. It is paused on deselect or pause, and it records an impression and resumes on
 * select.
 */
package se.velrivik.livescore.activities.matchlist

import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences
import android.os.Bundle
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinTrigger
import org.kodein.di.LazyKodein
import org.kodein.di.erased.instance
import se.velrivik.livescore.R
import se.velrivik.livescore.ads.AdPlacement
import se.velrivik.livescore.ads.AdCard
import se.velrivik.livescore.ads.AdzerkAd
import se.velrivik.livescore.ads.OnAdCardHideListener
import se.velrivik.livescore.ads.OnAdLoadedListener
import se.velrivik.livescore.ads.controllers.VideoAdController
import se.velrivik.livescore.ads.gam.AdControllerFactory
import se.velrivik.livescore.settings.SettingsHelper

abstract class AdvertMatchListFragment : BaseMatchListFragment(), OnAdCardHideListener, KodeinAware {
    private var matchListAdController: VideoAdController? = null

    /**
     * Built on first access in onActivityCreated; registering the fragment as hide listener lets
     * onAdCardHidden drop the header when the card hides itself.
     */
    private val matchListAdCard: AdCard by lazy {
        AdCard(requireContext()).apply {
            setUpForMatchList()

            setOnAdCardHideListener(this@AdvertMatchListFragment)
        }
    }

    protected abstract val adPlacement: AdPlacement

    private val appLaunches: Long
        get() = SettingsHelper.getAppLaunches(settings)

    override fun getUpdateIntervalSeconds(): Int {
        return SettingsHelper.getUpdateIntervalSeconds(settings)
    }

    override fun getLayoutId(): Int {
        return R.layout.matchlist_day_with_advert
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        matchListAdController = adControllerFactory.createVideoAdController(adPlacement, requireActivity(), matchListAdCard)

        // With a launch count of 1 nothing is requested and the header never appears; from 2 on
        // the ad is fetched.
        if (appLaunches > 1) {
            matchListAdController?.requestAdAsync(object : OnAdLoadedListener {
                override fun onAdLoaded(ad: AdzerkAd) {
                    // The header is added only after an ad loads, and not at all if the adapter is
                    // null by then.
                    adapter?.addHeaderView(matchListAdCard)
                }
            })
        }

        matchListAdCard.setAdController(matchListAdController)
    }

    override fun onAdCardHidden(adCard: AdCard) {
        adapter?.removeHeaderView(adCard)
    }

    override fun onDeselected() {
        super.onDeselected()

        pauseAdController()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Nulling the controller turns later pause, resume and impression calls into no-ops
        // through the safe calls.
        matchListAdController?.destroy()
        matchListAdController = null
    }

    override fun onPause() {
        super.onPause()

        pauseAdController()
    }

    override fun onSelected() {
        super.onSelected()

        // An impression is recorded on every selection, before playback resumes.
        trackMatchListAdImpression()
        resumeAdController()
    }

    private fun pauseAdController() {
        matchListAdController?.onPause()
    }

    private fun resumeAdController() {
        matchListAdController?.onResume()
    }

    private fun trackMatchListAdImpression() {
        matchListAdController?.trackImpression()
    }

    private val settings: SharedPreferences by instance("preferences")

    private val adControllerFactory: AdControllerFactory by instance()

    override val kodeinTrigger: KodeinTrigger? = null

    /**
     * Bindings from a KodeinAware parent fragment come first; the context chain is only searched
     * when there is none.
     */
    override val kodein: LazyKodein = Kodein.lazy {
        val parentFragment = this@AdvertMatchListFragment.parentFragment
        val context = this@AdvertMatchListFragment.context
        if (parentFragment != null && parentFragment is KodeinAware) {
            extend(parentFragment.kodein)
        } else if (context != null) {
            // Walk up the context wrappers to the nearest KodeinAware one, else use the application context
            var current: Context? = context
            // Unwraps ContextWrappers until it reaches a KodeinAware context other than this
            // fragment, or null when the chain runs out.
            while (current != null && (current == (this@AdvertMatchListFragment as Any) || current !is KodeinAware)) {
                current = (current as? ContextWrapper)?.baseContext
            }
            // If the application context is not KodeinAware, this cast throws ClassCastException.
            val kodeinAware = current as? KodeinAware ?: context.applicationContext as KodeinAware
            extend(kodeinAware.kodein)
        }
    }
}
