/*
 * Shows one match's info screen by turning the launching intent into an argument bundle for a
 * MatchInfoFragment placed in the container. processIntent runs from both onCreate and
 * onNewIntent. It either resolves a MatchDeepLink through MatchDeepLinkProcessor into a
 * MatchBundle plus a legacy Match, or copies the match extras already on the intent, and in both
 * cases adds the referral. Dependencies come from a Kodein container layered on the nearest
 * KodeinAware context. The companion factories write the same extra keys that processIntent reads,
 * and the deep link's source later decides how back presses behave.
 */
package se.velrivik.livescore.activities

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import androidx.core.app.NavUtils
import androidx.core.app.TaskStackBuilder
import arrow.core.toOption
import io.intercom.android.sdk.R
import io.reactivex.disposables.CompositeDisposable
import java.util.Date
import logging.Logger
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.erased.instance
import se.velrivik.livescore.activities.match.matchInfoActivityModule
import se.velrivik.livescore.ad_system.aat.AatActivityMarker
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.amazon.PushClickedEvent
import se.velrivik.livescore.deeplinking.deeplink.DeepLinkSource
import se.velrivik.livescore.deeplinking.deeplink.MatchDeepLink
import se.velrivik.livescore.legacy.api.model.entities.Team
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament
import se.velrivik.livescore.misc.Util
import se.velrivik.livescore.model.remote.old_entities.Match
import se.velrivik.livescore.model.remote.old_entities.Tournament
import se.velrivik.livescore.multiball.persistence.data_settings.FcmSettings
import se.velrivik.livescore.screens.deeplinking.deeplink_processor.MatchDeepLinkProcessor
import se.velrivik.livescore.screens.navigation.NavigationActivity
import se.velrivik.livescore.theme.ForzaTheme
import se.velrivik.livescore.utils.uikit.models.MatchBundle
import se.velrivik.livescore.utils.uikit.models.toMatchBundle

open class MatchInfoActivity(layoutResId: Int) : LsFragmentActivity(layoutResId), KodeinAware, AatActivityMarker {
    /**
     * The no-argument form is the one the system uses when it launches the activity, and it picks
     * the match_info_activity_new layout.
     */
    constructor() : this(R.layout.match_info_activity_new)

    /** The popup form's constructor (MatchInfoPopupActivity): its page name and its own layout. */
    constructor(@Suppress("UNUSED_PARAMETER") pageName: String, layoutResId: Int) : this(layoutResId)

    /** Whether the screen is the tablet popup (MatchInfoPopupActivity). */
    protected open fun isPopup(): Boolean = false

    // Inherits the bindings of the closest KodeinAware context and adds this screen's module
    override val kodein: Kodein = arrayOf(this.matchInfoActivityModule()).let { modules ->
        Kodein.lazy {
            // Kodein.lazy defers this block until the first lookup, so the context chain is only
            // walked once the activity is attached.
            val activity: Context = this@MatchInfoActivity
            val parentKodein: Kodein = run {
                var context: Context? = activity
                while (context != null) {
                    // The activity itself is skipped, so the walk looks at its base contexts for a
                    // KodeinAware wrapper; without one, the application context must be
                    // KodeinAware or the cast below throws.
                    if (context != activity && context is KodeinAware) return@run context.kodein
                    context = (context as? ContextWrapper)?.baseContext
                }
                (activity.applicationContext as KodeinAware).kodein
            }
            extend(parentKodein)
            // The screen module is layered on top of the inherited bindings, so its bindings are
            // resolved from this container.
            modules.forEach { importOnce(it) }
        }
    }

    /**
     * Each of these is resolved lazily from kodein on first use, which is inside processIntent.
     */
    private val matchDeepLinkProcessor: MatchDeepLinkProcessor by instance()
    private val analyticsEngine: AnalyticsEngine by instance()
    private val fcmSettings: FcmSettings by instance()

    private val disposables = CompositeDisposable()

    /**
     * This is set only when the intent carried a deep link, and it stays null for intents built
     * from match extras; onBackPressed reads it.
     */
    private var deepLinkSource: DeepLinkSource? = null

    /**
     * It is assigned only when a MatchBundle is found or fetched, and reading it before then
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var matchBundle: MatchBundle

    private fun initMatchInfoFragment(bundle: Bundle) {
        setTitle(R.string.match_info__title)
        val fragment = MatchInfoFragment()
        fragment.arguments = bundle
        // replace rather than add means a second intent from onNewIntent swaps out the old
        // fragment instead of stacking a new one.
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
    }

    private fun launchStartActivity() {
        startActivity(Intent(this@MatchInfoActivity, @Suppress("DEPRECATION") StartActivity::class.java))
        finish()
    }

    /**
     * restored is true when onCreate received saved state, so a recreated screen does not report
     * the push click a second time.
     */
    private fun processIntent(intent: Intent, restored: Boolean) {
        val bundle = Bundle()
        val option = intent.extras
                ?.takeIf { it.containsKey("deep_link_key") }
                ?.getParcelable<MatchDeepLink>("deep_link_key")
                .toOption()
        // The first lambda handles an intent with no deep link by copying whichever match extras
        // are present, and the second handles a deep link.
        option.fold({
            val matchOption = intent.extras
                    ?.takeIf { it.containsKey("intent_open_match_object") }
                    ?.getParcelable<MatchBundle>("intent_open_match_object")
                    .toOption()
            matchOption.fold({}, {
                matchBundle = it
                bundle.putParcelable("intent_open_match_object", it)
            })

            val legacyMatchOption = (intent.extras
                    ?.takeIf { it.containsKey("match") }
                    ?.getSerializable("match") as Match?)
                    .toOption()
            legacyMatchOption.fold({}, { match ->
                bundle.putSerializable("match", match)
            })

            // Only a key that is present is copied, so the fragment can tell an absent flag from
            // an explicit false.
            val finishOnBackPress = intent.extras
                    ?.takeIf { it.containsKey("intent_extra_finish_on_backpress") }
                    ?.getBoolean("intent_extra_finish_on_backpress")
                    .toOption()
            finishOnBackPress.fold({}, {
                bundle.putBoolean("intent_extra_finish_on_backpress", it)
            })
        }, { link ->
            matchDeepLinkProcessor.fetchMultiballMatch(link).blockingFirst().fold({
                Logger.e(it, "fetchMultiballMatch error. DeepLink = $link.")
                // launchStartActivity calls finish, so isFinishing is true and no fragment is
                // added further down.
                launchStartActivity()
            }, {
                Logger.d("fetchMultiballMatch success. DeepLink = $link.")

                matchBundle = it.toMatchBundle()
                bundle.putParcelable("intent_open_match_object", matchBundle)
                // A successful deep link yields the same pair of extras that the intent factory
                // writes, a MatchBundle plus a legacy Match, so the fragment sees one shape either
                // way.
                bundle.putSerializable("match", createLegacyMatchFromMatchBundle(matchBundle))
            })

            // This is recorded even when the fetch failed.
            deepLinkSource = link.source

            if (link.source == DeepLinkSource.PUSH_NOTIFICATION && !restored) {
                val event = PushClickedEvent(
                        context = fcmSettings.fcmToken,
                        matchId = link.matchId.toInt(),
                        teamId = link.eventId,
                        networkType = Util.getNetworkType(this).nameForAnalytics,
                        notificationType = link.notificationType
                )

                analyticsEngine.track(event)
            }
        })

        // The referral is copied on both paths, including for deep-link intents built by
        // deepLinkIntent.
        val referral = intent.extras?.takeIf { it.containsKey("intent_extra_referral") }?.getString("intent_extra_referral")
        referral.toOption().fold({}, {
            bundle.putString("intent_extra_referral", it)
        })

        // Runs for every processed intent that did not finish the activity, replacing whatever
        // fragment is in the container.
        if (!isFinishing) initMatchInfoFragment(bundle)
    }

    override fun getCurrentTheme(): ForzaTheme {
        // Reads the field inherited from LsFragmentActivity
        return currentTheme
    }

    override fun finish() {
        super.finish()
        disposables.clear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Portrait is forced on every creation, before the intent is processed.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        processIntent(intent, savedInstanceState != null)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A new intent is never treated as restored, so a push delivered to a running screen is
        // tracked.
        processIntent(intent, false)
    }

    override fun onBackPressed() {
        // The order matters: an open overlay consumes back first, then screens opened from a push
        // rebuild a parent stack, and all other screens simply close.
        when {
            isShowingOverlay() -> super.onBackPressed()
            deepLinkSource == DeepLinkSource.PUSH_NOTIFICATION -> setUpBackStack()
            else -> finish()
        }
    }

    override fun setToolbarColors(theme: ForzaTheme?) {
        // White text is set on a new ForzaTheme built from the given one before it reaches the
        // toolbar.
        val newTheme = ForzaTheme(theme)
        newTheme.setTextColor(Color.WHITE)
        super.setToolbarColors(newTheme)
    }

    override fun shouldTrackPageView(): Boolean {
        return false
    }

    private fun setUpBackStack() {
        val intent = NavigationActivity.intent(this, false)

        // A full NavigationActivity stack is built when this task should be recreated or when
        // nothing sits below this screen. Otherwise finishing returns to the activity underneath.
        if (NavUtils.shouldUpRecreateTask(this, intent) || isTaskRoot()) {
            TaskStackBuilder.create(this)
                    .addNextIntentWithParentStack(intent)
                    .startActivities()
        } else {
            finish()
        }
    }

    companion object {
        /**
         * FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing instance in the task.
         * The deep link's view rides along under "tab".
         */
        fun deepLinkIntent(context: Context, deepLink: MatchDeepLink, referral: String): Intent {
            val intent = Intent(context, MatchInfoActivity::class.java)
                    .putExtra("deep_link_key", deepLink)
                    .putExtra("intent_extra_referral", referral)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .putExtra("tab", deepLink.view)

            if (context !is Activity) {
                // Starting an activity from a context that is not an activity, such as a service,
                // requires FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) // If not called from an activity then we need to specify this.
            }

            return intent
        }

        /**
         * These intents always set finish-on-back to true and carry both the MatchBundle and its
         * legacy Match, which processIntent copies straight into the fragment arguments.
         */
        fun intent(context: Context, referral: String, matchBundle: MatchBundle, isFromOddsTab: Boolean): Intent {
            val bundle = Bundle()
            bundle.putString("intent_extra_referral", referral)
            bundle.putParcelable("intent_open_match_object", matchBundle)
            bundle.putSerializable("match", createLegacyMatchFromMatchBundle(matchBundle))
            bundle.putBoolean("intent_extra_finish_on_backpress", true)
            bundle.putBoolean("is_from_odds_tab", isFromOddsTab)
            return Intent(context, MatchInfoActivity::class.java).apply {
                putExtras(bundle)
            }
        }

        /**
         * Builds a minimal legacy Match holding only ids, names and kickoff, with the tournament
         * id used for both the unique tournament and the tournament.
         */
        private fun createLegacyMatchFromMatchBundle(matchBundle: MatchBundle) = Match().apply {
            id = matchBundle.matchId
            homeTeam = Team().apply {
                id = matchBundle.homeTeamId
                name = matchBundle.homeTeamName
            }
            awayTeam = Team().apply {
                id = matchBundle.awayTeamId
                name = matchBundle.awayTeamName
            }
            // Date(long) reads the timestamp as milliseconds since the epoch. For example,
            // 86400000 becomes one day after 1970-01-01 UTC.
            kickoffAt = Date(matchBundle.kickoffTimeStamp)

            val uniqueTournament = UniqueTournament().apply {
                id = matchBundle.tournamentId
                name = matchBundle.tournamentName
            }
            // The same UniqueTournament instance is shared by the match and its Tournament.
            this.uniqueTournament = uniqueTournament
            tournament = Tournament().apply {
                id = matchBundle.tournamentId
                this.uniqueTournament = uniqueTournament
            }
        }
    }
}
