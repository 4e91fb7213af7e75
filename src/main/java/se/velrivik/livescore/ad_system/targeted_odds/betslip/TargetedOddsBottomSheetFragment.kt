/*
 * Shows a bottom-sheet ad for a targeted betting offer on a match. It reads a betslip config and a
 * kickoff time from its arguments, then builds stake tabs, a potential-payout title, a bet
 * description and a team badge. Pressing the button opens the advertiser's deep link with the
 * chosen stake filled in. Dependencies come from a Kodein container that is built lazily from the
 * parent fragment or the context chain. The view binding exists only between onCreateView and
 * onDestroyView, and initViews runs from onViewCreated, so all view work happens in that window.
 * Tab selection writes the shared betAmount, which the button's link and analytics events later
 * read.
 */
package se.velrivik.livescore.ad_system.targeted_odds.betslip

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.roundToInt
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.erased.instance
import org.threeten.bp.temporal.ChronoUnit
import timber.log.Timber
import se.velrivik.livescore.ad_system.R
import se.velrivik.livescore.ad_system.databinding.LiveBettingBottomSheetBinding
import se.velrivik.livescore.ad_system.targeted_odds.betslip.analytics.BetslipAmountChanged
import se.velrivik.livescore.ad_system.targeted_odds.betslip.analytics.BetslipClicked
import se.velrivik.livescore.ad_system.targeted_odds.betslip.analytics.ViewedBetslip
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.image_loader.ImageRequest
import se.velrivik.livescore.theme.AppThemeServiceProxy
import se.velrivik.livescore.time.TimeProvider
import se.velrivik.livescore.utils.android.ContextUtil
import se.velrivik.livescore.utils.android.convertToDp
import se.velrivik.livescore.utils.android.makeGone
import se.velrivik.livescore.utils.android.makeVisible
import se.velrivik.livescore.utils.android.mutateAndSetTint
import se.velrivik.livescore.utils.kotlin.exhaustive
import se.velrivik.livescore.utils.kotlin.unsafeLazy

/**
 * Callers reach it through TargetedOddsBottomSheet and only need show(FragmentManager).
 */
class TargetedOddsBottomSheetFragment : BottomSheetDialogFragment(), TargetedOddsBottomSheet, KodeinAware {
    /**
     * These are resolved from kodein on first read, so they need the fragment to be attached;
     * kodein's lookup depends on parentFragment or context.
     */
    private val analyticsEngine: AnalyticsEngine by instance()
    private val timeProvider: TimeProvider by instance()
    private val imageLoader: ImageLoader by instance()
    private val themeServiceProxy: AppThemeServiceProxy by instance()

    // Extends the Kodein of the parent fragment, else of the closest KodeinAware context, else of the application
    override val kodein: Kodein = Kodein.lazy {
        val parentFragmentKodein = parentFragment
        val context = context
        if (parentFragmentKodein != null && parentFragmentKodein is KodeinAware) {
            extend(parentFragmentKodein.kodein)
        } else if (context != null) {
            // Walks down through ContextWrapper base contexts until one is KodeinAware or a
            // context is not a wrapper.
            var currentContext: Context? = context
            var contextKodein: Kodein? = null
            while (currentContext != null) {
                if (currentContext != (this@TargetedOddsBottomSheetFragment as Any) && currentContext is KodeinAware) {
                    contextKodein = currentContext.kodein
                    break
                }
                currentContext = (currentContext as? ContextWrapper)?.baseContext
            }
            // If no context in the chain is KodeinAware, the application context must be, or this
            // cast throws ClassCastException.
            extend(contextKodein ?: (context.applicationContext as KodeinAware).kodein)
        }
    }

    private var binding: LiveBettingBottomSheetBinding? = null
    /**
     * Throws NullPointerException when read before onCreateView or after onDestroyView.
     */
    private val viewBinding
        get() = binding!!

    private val config by unsafeLazy {
        // Throws if the config argument is missing or is not a TargetedOddsBetslipConfig.
        requireArguments().getParcelable<Parcelable>(CONFIG_BUNDLE_KEY) as TargetedOddsBetslipConfig
    }
    private val matchKickOff by unsafeLazy {
        // Defaults to 0 when the argument is absent, and minutesSinceKickoff then measures from
        // that value.
        requireArguments().getLong(MATCH_KICK_OFF_BUNDLE_KEY, 0)
    }
    private val minutesSinceKickoff
        get() = (ChronoUnit.MINUTES.between(timeProvider.dateTime(matchKickOff), timeProvider.nowDateTime()).toInt())

    /**
     * Stays 0 until a tab is selected; the initial selectTab in initBetOptionsTabs sets it.
     */
    private var betAmount = 0


    private fun initBetOptionsTabs(theme: AppTheme, isDarkModeEnabled: Boolean) {
        viewBinding.betOptions.apply {
            // Added before the tabs and before selectTab, so the initial selection also runs this
            // listener, filling betAmount and the title and tracking an amount-change event.
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {}
                override fun onTabUnselected(tab: TabLayout.Tab?) {}
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Tab positions index betValues because the tabs are added in the same order
                    // as the list.
                    betAmount = config.betValues[tab.position]
                    updateChanceToWin(betAmount, config.odds)
                    analyticsEngine.track(BetslipAmountChanged(betAmount, config.advertiser, config.adPlacement))
                }
            })
            val betOptionsTabs = config.betValues.map { newTab().setText("${config.currency} $it") }
            // Added unselected so that only the explicit selectTab below chooses the starting
            // stake.
            betOptionsTabs.forEach { addTab(it, false) }
            // Deferred until after layout, because the indicator height is derived from the tab
            // strip's measured height.
            post {
                val colorPair = when {
                    // Dark mode swaps the two theme colors, matching the action button.
                    isDarkModeEnabled -> theme.textColor to theme.primaryColor
                    else -> theme.primaryColor to theme.textColor
                }

                val (backgroundColor, textColor) = colorPair
                // Makes the centred indicator fill the strip height minus convertToDp(4, ...), so
                // it looks like a pill behind the selected tab.
                setSelectedTabIndicatorHeight(
                    height - convertToDp(4, this@TargetedOddsBottomSheetFragment.resources.displayMetrics)
                )
                setSelectedTabIndicatorGravity(TabLayout.INDICATOR_GRAVITY_CENTER)
                setSelectedTabIndicator(R.drawable.bet_option_tab_indicator)
                setSelectedTabIndicatorColor(backgroundColor)
                // Unselected tabs use the indicator color for text, and the selected tab uses the
                // contrasting color over the indicator.
                setTabTextColors(backgroundColor, textColor)
            }
            // Selects the middle stake, rounding up: 4 values give lastIndex 3, 1.5, then tab 2; 5
            // values give tab 2.
            selectTab(getTabAt(ceil(config.betValues.lastIndex.toDouble() / 2).roundToInt()))
        }
    }

    private fun updateChanceToWin(betAmount: Int, odds: Double) {
        // Potential return is the stake times the decimal odds, rounded down, e.g. 25 at 2.35
        // gives 58.75, shown as 58.
        viewBinding.titleText.text = "${config.currency} ${floor(betAmount * odds).toInt()}"
    }

    private fun initViews() {
        val context = requireContext()
        // Theme and dark mode are read once, so the colors do not follow a theme change while the
        // sheet is showing.
        val theme = themeServiceProxy.getTheme()
        val isDarkModeEnabled = themeServiceProxy.isDarkModeEnabled()
        Timber.d("Config = $config")

        initBetOptionsTabs(theme, isDarkModeEnabled)
        setUpTeamBadgeAndTitles(config, context, theme)
        setUpButton(theme, isDarkModeEnabled)

        // The logo is loaded only when a URL is present; otherwise its view is hidden.
        config.oddsProviderLogoUrl?.let { logoUrl ->
            val request = ImageRequest.Builder()
                .from(logoUrl)
                .into(viewBinding.oddsProviderIconView)
                .forceLoading()
                .build()
            imageLoader.load(request)
        } ?: viewBinding.oddsProviderIconView.makeGone()
    }

    private fun setUpButton(theme: AppTheme, isDarkModeEnabled: Boolean) {
        viewBinding.actionButton.apply {
            setBackgroundColor(
                when {
                    isDarkModeEnabled -> theme.textColor
                    else -> theme.primaryColor
                }
            )

            setTextColor(
                when {
                    isDarkModeEnabled -> theme.primaryColor
                    else -> theme.textColor
                }
            )

            setText(R.string.betslip_button_text)
            // Tracks the click first, then tries the link, then dismisses; the sheet closes even
            // if the link cannot be opened or context is null.
            setOnClickListener {
                analyticsEngine.track(
                    BetslipClicked(
                        config.matchId,
                        minutesSinceKickoff,
                        config.odds.toString(),
                        config.bettingOption.rawValue,
                        config.line.remoteName,
                        betAmount,
                        config.advertiser,
                        config.adPlacement
                    )
                )

                context?.let {
                    try {
                        it.startActivity(
                            Intent(Intent.ACTION_VIEW, Uri.parse(config.deepLinkUrl.replace("[AMOUNT]", betAmount.toString())))
                        )
                    } catch (e: ActivityNotFoundException) {
                        // Caught so that a device with no handler for the link does not crash.
                        Timber.e(e, "No activity can open the betslip link.")
                    }
                }
                dismiss()
            }
        }
    }

    /**
     * Derives the title text and badge visibility from bettingOption and line: team-specific
     * options show the badge, while totals and draw hide it.
     */
    private fun setUpTeamBadgeAndTitles(
        config: TargetedOddsBetslipConfig,
        context: Context,
        theme: AppTheme
    ) = with(config) {
        viewBinding.descriptionText.text = context.getString(R.string.betslip_odds, oddsText)
        viewBinding.subtitleText.setText(R.string.betslip_subtitle)

        val (footerText, isTeamBadgeVisible) = when (bettingOption) {
            is BettingOption.WithoutLine -> when (bettingOption) {
                is BettingOption.WithoutLine.HomeFirst,
                is BettingOption.WithoutLine.AwayFirst -> context.getString(R.string.team_to_be_winning_at_halftime) to true
                is BettingOption.WithoutLine.Draw -> context.getString(R.string.draw) to false
                is BettingOption.WithoutLine.HomeWin,
                is BettingOption.WithoutLine.AwayWin ->
                    context.getString(R.string.team_to_win, teamName) to true
            }.exhaustive
            is BettingOption.WithLine -> {
                // The line value is formatted into whichever string resource the line type
                // selects.
                val lineValue = bettingOption.lineValue
                when (bettingOption) {
                    is BettingOption.WithLine.TotalOverXX -> when (line) {
                        Line.CORNERS -> context.getString(R.string.total_over_corners, lineValue)
                        Line.GOALS -> context.getString(R.string.total_over_goals, lineValue)
                        // A line of UNKNOWN or NO_LINE yields empty text, and the empty check
                        // below then hides the title.
                        Line.UNKNOWN, Line.NO_LINE -> ""
                    }.exhaustive to false
                    is BettingOption.WithLine.HomeOverXX,
                    is BettingOption.WithLine.AwayOverXX -> when (line) {
                        Line.CORNERS -> context.getString(R.string.team_over_corners, lineValue)
                        Line.GOALS -> context.getString(R.string.team_over_goals, lineValue)
                        Line.UNKNOWN, Line.NO_LINE -> ""
                    }.exhaustive to true
                    is BettingOption.WithLine.TotalUnderXX -> when (line) {
                        Line.CORNERS -> context.getString(R.string.total_under_corners, lineValue)
                        Line.GOALS -> context.getString(R.string.total_under_goals, lineValue)
                        Line.UNKNOWN, Line.NO_LINE -> ""
                    }.exhaustive to false
                    is BettingOption.WithLine.HomeUnderXX,
                    is BettingOption.WithLine.AwayUnderXX -> when (line) {
                        Line.CORNERS -> context.getString(R.string.team_under_corners, lineValue)
                        Line.GOALS -> context.getString(R.string.team_under_goals, lineValue)
                        Line.UNKNOWN, Line.NO_LINE -> ""
                    }.exhaustive to true
                }.exhaustive
            }
            // An unknown option is logged and hides both the title and the badge.
            BettingOption.Unknown -> {
                Timber.e("Betting option is unknown.")
                "" to false
            }
        }.exhaustive

        // Empty text hides the title view instead of showing a blank row.
        if (footerText.isNotEmpty()) {
            viewBinding.title.text = footerText
        } else {
            viewBinding.title.makeGone()
            Timber.e("Title is empty.")
        }

        if (isTeamBadgeVisible) {
            viewBinding.teamBadgeView.makeVisible()
            // The same tinted placeholder is shown while loading and when the badge fails to load.
            val teamBadgeFallbackDrawable = ContextUtil.getDrawableCompat(context, R.drawable.team_badge_placeholder).mutateAndSetTint(theme.primaryColor)
            val request = ImageRequest.Builder()
                .errorPlaceHolder(teamBadgeFallbackDrawable)
                .placeHolder(teamBadgeFallbackDrawable)
                .from(TEAM_BADGE_IMAGE_URL.replace("{id}", teamId.toString()))
                .into(viewBinding.teamBadgeView)
                .forceLoading()
                .build()
            imageLoader.load(request)
        } else {
            viewBinding.teamBadgeView.makeGone()
        }
    }

    override fun show(fragmentManager: FragmentManager) {
        // Uses a fixed tag, so every sheet shown this way shares the tag "bottom_sheet".
        show(fragmentManager, "bottom_sheet")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached to container; the dialog attaches the returned root itself.
        binding = LiveBettingBottomSheetBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views after destruction; later viewBinding reads throw.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so leaving the app and coming back while the sheet is open logs
        // another view event.
        analyticsEngine.track(
            ViewedBetslip(
                config.matchId,
                minutesSinceKickoff,
                config.odds.toString(),
                config.bettingOption.rawValue,
                config.line.remoteName,
                config.advertiser,
                config.adPlacement
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs only after the view exists, because initViews reads viewBinding throughout.
        initViews()
    }

    companion object {
        /**
         * Whoever creates the fragment must put the config and kickoff time under these keys for
         * config and matchKickOff to read.
         */
        private const val CONFIG_BUNDLE_KEY = "config_bundle_key"
        private const val MATCH_KICK_OFF_BUNDLE_KEY = "match_kick_off_bundle_key"
        /**
         * The {id} token is replaced with the config's teamId when the badge is requested.
         */
        private const val TEAM_BADGE_IMAGE_URL = "https://images.badges.example/badges/team/thumbnail/{id}.png"
    }
}
