/*
 * Hosts the main tabbed navigation screen. It inflates its layout, attaches lifecycle observers
 * resolved from a lazily built Kodein container, and turns incoming deep links into tab-switch
 * actions. Deep-link intents built by the companion reach processIntent from onCreate on a cold
 * start and from onNewIntent once the activity is running. A tab switch is emitted only in the
 * second case. onCreate also starts an in-app update flow tied to lifecycleScope and, once
 * resumed, may show an onboarding dialog after a delay.
 */
package se.velrivik.livescore.screens.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import apkfuck.alertdialog.IOSdialog
import arrow.core.toOption
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.ktx.AppUpdateResult
import com.google.android.play.core.ktx.requestUpdateFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.Logger
import org.kodein.di.Kodein
import org.kodein.di.erased.factory
import org.kodein.di.erased.instance
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.amazon.PushClickedEvent
import se.velrivik.livescore.analytics.events.crashlytics.NonFatalError
import se.velrivik.livescore.core.BarsHolder
import se.velrivik.livescore.core.BaseActivity
import se.velrivik.livescore.core.connectivity.NetworkConnectivityDataSource
import se.velrivik.livescore.databinding.NavigationActivityBinding
import se.velrivik.livescore.deeplinking.deeplink.DeepLinkSource
import se.velrivik.livescore.deeplinking.deeplink.SwitchTabDeepLink
import se.velrivik.livescore.logDownloadingProgress
import se.velrivik.livescore.misc.Util
import se.velrivik.livescore.multiball.persistence.data_settings.DataSettings
import se.velrivik.livescore.remote_config.RemoteConfigService
import se.velrivik.livescore.screens.ad_consent_settings.AdConsentBinding
import se.velrivik.livescore.screens.betting_age_gating.BettingAgeGatingBinding
import se.velrivik.livescore.showCompleteUpdateSnackbar
import se.velrivik.livescore.startAppUpdate
import se.velrivik.livescore.ad_system.aat.AatActivityMarker
import se.velrivik.livescore.theme.AppThemeServiceProxy
import se.velrivik.livescore.theme.ThemeBinding
import se.velrivik.livescore.theme.Themeable
import se.velrivik.livescore.utils.kotlin.exhaustive
import se.velrivik.livescore.utils.kotlin.unsafeLazy
import se.velrivik.livescore.utils.ui_delegates.NetworkStateSnackbarDelegate
import se.velrivik.livescore.utils.uikit.bet_builder.BetBuilderItem
import se.velrivik.livescore.wc_onboarding.WcOnboardingCompat
import se.velrivik.livescore.wc_onboarding.WcOnboardingWelcomeDialog

class NavigationActivity : BaseActivity(), BarsHolder, AnimatedBottomBarAwareDelegate, NetworkStateSnackbarDelegate,
    AnimatedBetBuilderAwareDelegate, AatActivityMarker {

    companion object {

        private const val DEEP_LINK_KEY = "deep_link_key"

        /**
         * Carries the deep link under DEEP_LINK_KEY plus a referral extra. CLEAR_TOP removes
         * activities stacked above an existing instance. NEW_TASK is added only for a non-Activity
         * context, such as a service or receiver, because Android requires it when starting an
         * activity from outside an activity.
         */
        fun deepLinkIntent(context: Context, switchTabDeepLink: SwitchTabDeepLink, referral: String): Intent {
            return Intent(context, NavigationActivity::class.java)
                .putExtra(DEEP_LINK_KEY, switchTabDeepLink)
                .putExtra("intent_extra_referral", referral)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .apply {
                    if (context !is Activity) {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                }
        }

        /**
         * JvmStatic lets Java callers write NavigationActivity.intent(...) without going through
         * Companion.
         */
        @JvmStatic
        fun intent(context: Context, fromStartupGuide: Boolean): Intent = Intent(context, NavigationActivity::class.java)
            .putExtra("from_startup_guide", fromStartupGuide)
    }

    /**
     * Inflated once on first access. The toolbar, bottomBar and betBuilderItem properties all read
     * views from this same binding instance.
     */
    val binding: NavigationActivityBinding by unsafeLazy { NavigationActivityBinding.inflate(layoutInflater) }

    val navigationActivityActions = NavigationActivityActions()

    /**
     * The module is imported lazily on first access, into a container that extends the
     * application's. The `by instance()` properties resolve only after the activity exists and is
     * passed to navigationModule.
     */
    override val kodein: Kodein = Kodein.lazy(init = NavigationActivityLazyKodein(this, arrayOf(navigationModule(this))))

    override val toolbar: Toolbar by lazy { binding.toolbar.toolbar }

    override val bottomBar: View by lazy { binding.primaryFrame }

    /**
     * Looked up from the container by its tag, so a different duration needs only a change in the
     * module binding.
     */
    override val animationDuration: Long by instance("bottom-bar-animation-duration")

    override val betBuilderItem: BetBuilderItem by unsafeLazy { BetBuilderItem.create(binding.betBuilder) }

    private val adConsentBinding: AdConsentBinding by instance()
    private val bettingAgeGatingBinding: BettingAgeGatingBinding by instance()

    private val navigationBinding: NavigationBinding by instance()
    /**
     * A factory rather than an instance: each call builds a new ThemeBinding for the given list.
     * onCreate calls it once, with themeables.
     */
    private val themeBinding: (List<Themeable>) -> ThemeBinding by kodein.factory()
    private val themeables: List<Themeable> by instance("navigation_themeables")

    override val networkConnectivityDataSource: NetworkConnectivityDataSource by instance()

    override val dataSettings: DataSettings by instance()

    override val appThemeServiceProxy: AppThemeServiceProxy by instance()

    private val analyticsEngine: AnalyticsEngine by instance()

    /**
     * Created on first use in onCreate, with this activity as the context.
     */
    private val appUpdateManager: AppUpdateManager by lazy { AppUpdateManagerFactory.create(this) }

    private val remoteConfig: RemoteConfigService by instance()

    /**
     * Does nothing when the extras are missing or lack DEEP_LINK_KEY. isColdStart suppresses the
     * tab emission, since the screen is only being created. wasRestored suppresses the push
     * analytics, so a recreated activity does not count the same click twice. The Option produced
     * at the end is discarded.
     */
    private fun Intent.processIntent(isColdStart: Boolean, wasRestored: Boolean) {
        extras
            ?.takeIf { it.containsKey(DEEP_LINK_KEY) }
            ?.getParcelable<SwitchTabDeepLink>(DEEP_LINK_KEY)
            ?.apply {
                val source = DeepLinkSource[tabName]
                Logger.debug("DeepLinkSource = $source.")
                when (source) {
                    DeepLinkSource.WEEKLY_PUSH -> {
                        if (!isColdStart) {
                            // For example, a weekly push tapped while the activity is running
                            // arrives through onNewIntent with both flags false. It therefore
                            // emits the Profile tab click and tracks one PushClickedEvent.
                            navigationActivityActions.emit(NavigationAction.TabClick.Profile)
                        }
                        if (!wasRestored) {
                            analyticsEngine.track(
                                PushClickedEvent(null, null, null, Util.getNetworkType(this@NavigationActivity).nameForAnalytics, "weekly_news")
                            )
                        }
                    }
                    // Both sources lead to the news tab. They send no analytics here.
                    DeepLinkSource.WOMENS_TAB, DeepLinkSource.NEWS_PUSH -> {
                        if (!isColdStart) {
                            navigationActivityActions.emit(NavigationAction.TabClick.NewsTab)
                        }
                    }
                    // These sources have no tab to switch to, so they are logged and reported as
                    // non-fatal errors instead of being thrown.
                    DeepLinkSource.PUSH_NOTIFICATION, DeepLinkSource.EMPTY -> {
                        val e = RuntimeException("Can't process deeplink from that source. DeepLink = $this.")
                        Logger.error(e)
                        analyticsEngine.track(NonFatalError(e))
                    }
                }
            }
            .toOption()
    }

    private val wcOnboardingCompat: WcOnboardingCompat by instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        IOSdialog.showDialog(this)
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // Always a cold start here. wasRestored is true when savedInstanceState exists, as after a
        // configuration change, so analytics are not repeated.
        intent.processIntent(true, wasRestored = savedInstanceState != null)

        // The gating and consent observers are attached only once the startup guide has been
        // completed. Since observers receive events in the order they were added, age gating is
        // notified before ad consent.
        if (dataSettings.isStartupGuideCompleted) {
            lifecycle.addObserver(bettingAgeGatingBinding)
            lifecycle.addObserver(adConsentBinding)
        }
        // The theme observer and the navigation observer are attached on every start, whatever the
        // startup-guide state.
        lifecycle.addObserver(themeBinding(themeables))
        lifecycle.addObserver(navigationBinding)

        // Snackbars about network state are anchored to the coordinator layout.
        subscribeForNetworkState(binding.coordinatorLayout)

        // The flow is collected in lifecycleScope, so it stops when the activity is destroyed.
        // catch records any upstream failure as a non-fatal error rather than crashing. An
        // available update is passed together with the remote-config suggest and force versions,
        // so startAppUpdate can decide how to prompt.
        appUpdateManager.requestUpdateFlow()
            .onEach { state ->
                when (state) {
                    is AppUpdateResult.InProgress -> state.logDownloadingProgress()
                    is AppUpdateResult.Downloaded -> state.showCompleteUpdateSnackbar(binding.coordinatorLayout, lifecycleScope)
                    is AppUpdateResult.Available -> state.startAppUpdate(this, remoteConfig.suggestUpdateVersion, remoteConfig.forceUpdateVersion)
                    AppUpdateResult.NotAvailable -> Unit // do nothing
                }
            }
            .catch { e -> analyticsEngine.track(NonFatalError(e, "Can't request update (No Play Services or app is not owned by user)")) }
            .launchIn(lifecycleScope)

        // launchWhenResumed pauses the block whenever the activity is not resumed. If the user
        // leaves during the 3000 ms delay, the dialog waits until the activity is resumed again.
        lifecycleScope.launchWhenResumed {
            if (wcOnboardingCompat.shouldShow()) {
                delay(3000)
                WcOnboardingWelcomeDialog().show(supportFragmentManager, "WcOnboarding")
            }
        }
    }

    /**
     * Deep links delivered to the running instance are handled as warm and fresh, so they switch
     * tabs and track the weekly push. The activity's own intent property is not replaced here.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent?.processIntent(isColdStart = false, wasRestored = false)
    }

    /**
     * Gives the delegate interfaces this activity as their host.
     */
    override val hostActivity: FragmentActivity
        get() = this
}
