/*
 * Builds the settings screen, resolving its services through Kodein and wiring each cell to an
 * activity, an external intent or an in-place dialog. The flow is: onAttach picks up a toolbar
 * host, onCreateView inflates the layout and calls init to attach listeners and start streams,
 * onViewCreated starts the two badge observers, and onResume refreshes the toolbar, the
 * update-interval text and the theme description. All Rx subscriptions share one
 * CompositeDisposable, and the cached cell fields are read by those subscriptions. onDestroyView
 * clears both, so callbacks that arrive after the view is gone find null cells and do nothing.
 */
package se.velrivik.livescore.activities

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.coroutineScope

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.Single

import kotlin.system.exitProcess

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx2.asObservable
import kotlinx.coroutines.launch

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.erased.instance

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.toOption

import se.velrivik.livescore.R
import se.velrivik.livescore.activities.settings.DataSettingsActivity
import se.velrivik.livescore.activities.settings.ThemeSettingsActivity
import se.velrivik.livescore.analytics.amazon.AmazonService
import se.velrivik.livescore.animations.DropDownAnim
import se.velrivik.livescore.core.ImplicitIntentFactory
import se.velrivik.livescore.core.NavigationIntentFactory
import se.velrivik.livescore.core.ToolbarAware
import se.velrivik.livescore.features.BuildInfo
import se.velrivik.livescore.features.remote.Experiments
import se.velrivik.livescore.misc.displayHelpCenter
import se.velrivik.livescore.misc.startSupportSession
import se.velrivik.livescore.misc.ShareController
import se.velrivik.livescore.misc.Util
import se.velrivik.livescore.multiball.persistence.data_settings.BettingSettings
import se.velrivik.livescore.multiball.persistence.data_settings.DataSettings
import se.velrivik.livescore.multiball.persistence.data_settings.FcmSettings
import se.velrivik.livescore.multiball.persistence.data_settings.PhoneServicesSettings
import se.velrivik.livescore.multiball.persistence.data_settings.UserIdCache
import se.velrivik.livescore.multiball.persistence.data_settings.hasBettingOptOut
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.ad_consent_settings.AdConsentAction
import se.velrivik.livescore.screens.ad_consent_settings.AdConsentDataSource
import se.velrivik.livescore.screens.ad_consent_settings.AdConsentState
import se.velrivik.livescore.screens.ad_consent_settings.AdConsentView
import se.velrivik.livescore.screens.app_news.AppNewsService
import se.velrivik.livescore.screens.app_news.ui.AppNewsActivity
import se.velrivik.livescore.screens.promotions.PromotionsService
import se.velrivik.livescore.screens.promotions.ui.PromotionsActivity
import se.velrivik.livescore.settings.SettingsHelper
import se.velrivik.livescore.subscription.interactor.SubscriptionInteractor
import se.velrivik.livescore.subscriptions.SubscriptionActivity
import se.velrivik.livescore.theme.AppThemeServiceProxy
import se.velrivik.livescore.theme.ForzaThemeDescription
import se.velrivik.livescore.theme.ThemeHelper
import se.velrivik.livescore.utils.getDialogThemeWrapper
import se.velrivik.livescore.utils.android.makeGone
import se.velrivik.livescore.utils.android.makeVisible
import se.velrivik.livescore.utils.android.visibleIf
import se.velrivik.livescore.utils.kotlin.unsafeLazy
import se.velrivik.livescore.utils.locale.AppLanguage
import se.velrivik.livescore.utils.locale.CountryHelper
import se.velrivik.livescore.utils.locale.LanguageStorage
import se.velrivik.livescore.utils.network.AppIdProvider
import se.velrivik.livescore.utils.tracking.TrackedView
import se.velrivik.livescore.utils.tracking.Value
import se.velrivik.livescore.view.LargeCell
import se.velrivik.livescore.view.styleRightTextAsBadge
import se.velrivik.livescore.screens.main.MainNavigationHolder
import logging.Logger

class SettingsFragment : TrackedFragment(), KodeinAware {
    /**
     * Resolved lazily, so the lookup runs on first injection, after the fragment is attached. A
     * KodeinAware parent fragment wins; otherwise the context chain is walked until the first
     * KodeinAware context is found.
     */
    override val kodein: Kodein = Kodein.lazy {
        val parent = parentFragment
        val context = this@SettingsFragment.context

        // A parent fragment that is not KodeinAware is skipped, and lookup falls through to the
        // context chain.
        if (null != parent && parent is KodeinAware) {
            extend(parent.kodein)
        } else if (null != context) {
            var leafContext: Context? = context
            // Example: if the context is a plain ContextWrapper around a KodeinAware activity, one
            // pass unwraps it and the next extends the activity's container. A chain that ends in
            // a non-wrapper goes to the application branch.
            parentLoop@ while (true) { // We break out after first found KodeinAware
                when {
                    leafContext == null -> {
                        // Fall back to the KodeinAware application
                        leafContext = context.applicationContext
                        // Requires the application context to implement KodeinAware; the cast
                        // throws ClassCastException otherwise.
                        extend((leafContext as KodeinAware).kodein)
                        break@parentLoop
                    }
                    (leafContext as Any?) == this@SettingsFragment -> {
                        // Skip the fragment itself and go on with its base context
                        leafContext = (leafContext as? ContextWrapper)?.baseContext
                        continue@parentLoop
                    }
                    leafContext is KodeinAware -> {
                        // Return if it is KodeinAware
                        extend(leafContext.kodein)
                        break@parentLoop
                    }
                    // Unwraps one layer per pass; the loop ends only through one of the two break
                    // branches.
                    leafContext is ContextWrapper -> {
                        // Use the base context
                        leafContext = leafContext.baseContext
                        continue@parentLoop
                    }
                    else -> { // Not a ContextWrapper anymore, fall back to the application context
                        // Setting null routes the next pass into the application-context fallback.
                        leafContext = null
                        continue@parentLoop
                    }
                }
            }
        }
    }
    /**
     * Fixed referral name reported to the tracking base class for this screen.
     */
    override fun getReferralName(): String =
        "Default"

    
    /**
     * Holds every Rx subscription made while the view exists; onDestroyView clears it and keeps it
     * reusable for the next view.
     */
    private val disposables = CompositeDisposable()
    /** The main screen's navigation, when these settings are one of its tabs (SettingsMainFragment hands it on). */
    var mainNavigationHolder: MainNavigationHolder? = null
    /**
     * Set only when the attached context implements ToolbarAware, and dropped on detach, so
     * onResume's toolbar calls become no-ops without such a host.
     */
    private var toolbarAware: ToolbarAware? = null

    /**
     * Each dependency is a Kodein delegate resolved on first access from the container built
     * above.
     */
    private val userIdCache by instance<UserIdCache>()
    private val settings by instance<SharedPreferences>(tag = "preferences")
    private val appIdProvider by instance<AppIdProvider>()
    private val subscriptionInteractor by instance<SubscriptionInteractor>()
    private val amazonServiceInstance by instance<AmazonService>()
    private val buildInfo by instance<BuildInfo>()
    private val appThemeServiceProxy by instance<AppThemeServiceProxy>()
    private val themeHelper by instance<ThemeHelper>()
    private val languageStorage by instance<LanguageStorage>()
    private val dataSettings by instance<DataSettings>()
    private val phoneServicesSettings by instance<PhoneServicesSettings>()
    private val navigationIntentFactory by instance<NavigationIntentFactory>()
    private val implicitIntentFactory by instance<ImplicitIntentFactory>()
    private val schedulers by instance<SchedulersFactory>()
    private val countryHelper by instance<CountryHelper>()
    private val experiments by instance<Experiments>()
    private val fcmSettings by instance<FcmSettings>()
    private val promotionsService by instance<PromotionsService>()
    private val appNewsService by instance<AppNewsService>()
    private val adConsentView by instance<AdConsentView>()
    private val adConsentDataSource by instance<AdConsentDataSource>()
    private val bettingSettings by instance<BettingSettings>()
    private val debugActivityIntentFactory by instance<DebugActivityIntentFactory>()

    /**
     * Built on first use, because requireContext fails before attach.
     */
    private val shareController by unsafeLazy { ShareController(requireContext(), amazonServiceInstance) }

    /**
     * Cached cells read by stream callbacks; nulled in onDestroyView so late emissions do not
     * touch a destroyed view.
     */
    private var subscriptionCell: LargeCell? = null
    private var promotionsCell: LargeCell? = null
    private var appNewsCell: LargeCell? = null
    private var themeCell: LargeCell? = null
    /**
     * Remembers the last theme-description subscription so onResume can drop it before subscribing
     * again.
     */
    private var themeDescriptionDisposable: Disposable? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Non-ToolbarAware hosts leave the field null.
        if (context is ToolbarAware) {
            toolbarAware = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(
            R.layout.fragment_settings,
            container,
            false
        ).apply {
            // Listeners and streams are attached here, before onViewCreated starts the badge
            // observers.
            init(this)
        }

    // Do nothing here
    override fun trackPageView() = Unit

    override fun onDestroyView() {
        // clear disposes the subscriptions but keeps the composite usable for a new view; the
        // betting flow stops on its own with the view lifecycle.
        disposables.clear()

        subscriptionCell = null
        promotionsCell = null
        appNewsCell = null
        themeCell = null

        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        toolbarAware = null
    }

    override fun onResume() {
        super.onResume()

        // The menu is cleared first so items added by another screen sharing the toolbar do not
        // remain.
        toolbarAware?.toolbar?.menu?.clear()
        toolbarAware?.toolbar?.setTitle(R.string.settings)

        // Reread on every resume so a change made in the data settings screen shows on return; the
        // two strings are joined as "title: interval".
        val updateInterval = SettingsHelper.getUpdateInterval(settings)
        val title = getString(R.string.update_frequency)
        val interval = getString(R.string.every_x_seconds, updateInterval)
        requireView().findViewById<LargeCell>(R.id.data_settings)
            .setSubText(String.format("%1\$s: %2\$s", title, interval))

        // Runs on each resume; the method itself drops the previous subscription, so repeated
        // resumes keep only one.
        subscribeForCurrentThemeDescription()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers add to the shared composite and end in onDestroyView.
        observePromotionsCount()
        observeAppNewsCount()
    }

    /* Private */

    private fun init(view: View) {
        subscriptionCell = view.findViewById<LargeCell>(R.id.premium_account)
        subscriptionCell?.setOnClickListener {
            startActivity(
                Intent(requireContext(), SubscriptionActivity::class.java).putExtra(
                    "intent_extra_referral",
                    "Settings"
                )
            )
        }
        // The phone-services state is read once here, so cell visibility is fixed for the life of
        // this view.
        phoneServicesSettings.getState().let { servicesState ->
            subscriptionCell?.visibility = if (servicesState.isIAPFunctionEnabled) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // Subscription
            disposables += subscriptionInteractor.observeSubscriptionDetails()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribeBy(
                    onNext = { details ->
                        if (this@SettingsFragment.view != null) {
                            // The view check skips emissions that arrive after the view is gone.
                            // Sub text order: billing issue, then renewal, then expiry date, then
                            // renewal again as default. Example: an active plan with both
                            // billingIssue and willRenew set shows the billing-issue text.
                            if (details.isActive) {
                                subscriptionCell?.setText(R.string.premium_account_active)
                                subscriptionCell?.setSubText(
                                    when {
                                        details.billingIssue -> getString(R.string.premium_account_billing_issue)
                                        details.willRenew -> getString(R.string.premium_account_will_renew)
                                        details.expirationDate != null -> getString(
                                            R.string.premium_account_expires,
                                            Util.formatDate(requireContext(), details.expirationDate)
                                        )
                                        else -> getString(R.string.premium_account_will_renew)
                                    }
                                )
                            } else {
                                // Inactive or missing subscriptions show the missing-plan text
                                // with no sub text.
                                subscriptionCell?.setText(R.string.premium_account_missing)
                                subscriptionCell?.hideSubText()
                            }
                        }
                    },
                    onError = { t ->
                        Logger.d(t)
                    }
                )

            view.findViewById<LargeCell>(R.id.language)
                .apply {
                    setOnClickListener { showChangeAppLanguagePopup() }
                    // Shows the stored language's value as the cell's current choice.
                    setSubText(languageStorage.language.value)
                }

            // Shared origin value passed to each navigation intent below.
            val origin = Value.SETTINGS.value
            view.findViewById<View>(R.id.data_menu)
                .setOnClickListener { startActivity(navigationIntentFactory.calendarSettingsScreenIntent(requireContext(), origin)) }
            view.findViewById<View>(R.id.notification_menu)
                .setOnClickListener { startActivity(navigationIntentFactory.matchSettingsScreenIntent(requireContext(), origin)) }
            view.findViewById<View>(R.id.data_settings)
                .setOnClickListener { startActivity(Intent().setClass(requireContext(), DataSettingsActivity::class.java)) }
            val notificationCenterButton = view.findViewById<View>(R.id.notification_center)
                .apply {
                    setOnClickListener { startActivity(navigationIntentFactory.notificationCenterScreenIntent(requireContext(), origin)) }
                }

            // The notification center entry is shown only when the services state enables
            // notifications.
            notificationCenterButton.visibleIf(servicesState.isNotificationFunctionEnabled)

            // The debug entry is shown only in debug builds; otherwise it keeps its layout
            // visibility.
            if (buildInfo.isDebug) {
                view.findViewById<View>(R.id.debug_showcase).apply {
                    makeVisible()
                    setOnClickListener {
                        // A null intent from the factory means the tap does nothing.
                        debugActivityIntentFactory.newIntent()?.let { intent ->
                            startActivity(intent)
                        }
                    }
                }
            }
        }

        view.findViewById<LargeCell>(R.id.theme)?.let { cell ->
            cell.setOnClickListener { startActivity(Intent().setClass(requireContext(), ThemeSettingsActivity::class.java)) }
            // The theme cell is hidden while the sports-bet theme is active; this subscription has
            // no error handler.
            disposables += themeHelper.observeUsingSportsBetTheme().subscribe { usingSportsBetTheme ->
                cell.visibility = if (!usingSportsBetTheme) View.VISIBLE else View.GONE
            }
        }
        // Cached separately so the theme-description stream can set its sub text.
        themeCell = view.findViewById(R.id.theme)

        view.findViewById<View>(R.id.rate)
            .setOnClickListener {
                try {
                    // Tries the store app's own URI scheme first.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=se.velrivik.livescore")))
                } catch (e: ActivityNotFoundException) {
                    // With no activity for that scheme, the store's web page is opened instead.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=se.velrivik.livescore")))
                }
            }

        view.findViewById<View>(R.id.share)
            .setOnClickListener {
                // The tap is recorded before the share sheet opens.
                amazonServiceInstance.recordButtonTap(TrackedView.SETTINGS.value, Value.TELL_A_FRIEND.value)
                shareController.shareText(
                    getString(R.string.share_subject),
                    getString(R.string.share_content),
                    TrackedView.SETTINGS.value,
                    Value.APPLICATION.value
                )
            }

        // Cached for the unread-count badge set in observeAppNewsCount.
        appNewsCell = view.findViewById<LargeCell>(R.id.app_news)?.apply {
            setOnClickListener {
                startActivity((Intent(requireContext(), AppNewsActivity::class.java)
                    .putExtra("intent_extra_referral", Value.SETTINGS.value)))
            }
        }

        // Cached for the badge set in observePromotionsCount.
        promotionsCell = view.findViewById<LargeCell>(R.id.promotions)?.apply {
            setOnClickListener {
                startActivity((Intent(requireContext(), PromotionsActivity::class.java)
                    .putExtra("intent_extra_referral", Value.SETTINGS.value)))
            }
        }

        view.findViewById<View>(R.id.about)
            .setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.about_url)))) }
        view.findViewById<View>(R.id.user_personal_data)
            .setOnClickListener {
                startActivity(
                    implicitIntentFactory.uriIntent(getString(R.string.forza_policy_url))
                )
            }

        // The consent entry is hidden when the feature is off; otherwise its visibility follows
        // the consent state.
        view.findViewById<View>(R.id.consent_settings)
            .apply {
                if (adConsentDataSource.isFeatureEnabled.not()) {
                    this.makeGone()
                } else {
                    // Visible only in the Obtained or Required states; any other state hides it.
                    disposables += adConsentDataSource.observeAdConsentState().subscribe { adConsentState ->
                        this.visibleIf(adConsentState is AdConsentState.Obtained || adConsentState is AdConsentState.Required)
                    }
                    // The tap forces the consent dialog by pushing an action into the consent
                    // view's action stream instead of opening a screen.
                    this.setOnClickListener {
                        adConsentView.actions.accept(AdConsentAction.ForceTheDialog)
                    }
                }
            }

        /* Followus section */
        view.findViewById<View>(R.id.followus)
            .apply {
                // Starts both the icon and the arrow with the grey tint, matching the collapsed
                // style that toggleFollowUsDropDown restores.
                findViewById<ImageView>(R.id.icon).setColorFilter(
                    requireContext().getColor(R.color.drawable_placeholder_tint_color_dark),
                    PorterDuff.Mode.SRC_IN
                )
                findViewById<ImageView>(R.id.followus_arrow).setColorFilter(
                    requireContext().getColor(R.color.drawable_placeholder_tint_color_dark),
                    PorterDuff.Mode.SRC_IN
                )
            }

        view.findViewById<View>(R.id.followus)
            .findViewById<View>(R.id.followus_button)
            .setOnClickListener { toggleFollowUsDropDown() }

        // Same fallback pattern as the rate entry: app URI first, web page if no activity handles
        // it.
        view.findViewById<View>(R.id.facebook)
            .setOnClickListener {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.facebook_app_url))))
                } catch (e: ActivityNotFoundException) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.facebook_page_url))))
                }
            }

        view.findViewById<View>(R.id.instagram)
            .setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.instagram_url)))) }

        view.findViewById<View>(R.id.twitter)
            .setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.twitter_url)))) }

        view.findViewById<View>(R.id.youtube)
            .setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.youtube_url)))) }

        // Shows the localized word for version followed by the build's version name.
        view.findViewById<TextView>(R.id.version_name).text = String.format("%s %s", getString(R.string.version), buildInfo.versionName)

        view.findViewById<View>(R.id.helpcenter)
            .setOnClickListener { displayHelpCenter(userIdCache) }

        view.findViewById<View>(R.id.customer_support)
            .setOnClickListener {
                // Hands the activity, current theme and various settings objects to the support
                // helper; they are read when the cell is tapped, not at init.
                startSupportSession(
                    requireActivity(),
                    appIdProvider,
                    dataSettings,
                    phoneServicesSettings,
                    countryHelper,
                    appThemeServiceProxy.getTheme(),
                    experiments,
                    userIdCache,
                    settings,
                    fcmSettings
                )
            }

        /**  Betting */
        if (countryHelper.hasBettingOptOut) {
            // Only in countries with a betting opt-out. The flow is collected in the view
            // lifecycle scope, so collection stops when the view is destroyed. A false emission
            // leaves the cell as the layout set it.
            bettingSettings.userHasNeededMinimumAgeFlow
                .onEach { hasNeededMinimumAge ->
                    if (hasNeededMinimumAge) {
                        view.findViewById<LargeCell>(R.id.betting_opt_out).apply {
                            makeVisible()
                            // The switch is set from the stored value before the listener is
                            // attached.
                            setSwitchChecked(bettingSettings.isOptOut)
                            showSwitch()
                            tintSwitch(appThemeServiceProxy.getTheme())
                            setSwitchOnCheckedChangeListener { _, isChecked ->
                                this@SettingsFragment.lifecycle.coroutineScope.launch(Dispatchers.IO) {
                                    // The write runs on the IO dispatcher in the fragment's
                                    // lifecycle scope, not the view's, so it is not cancelled if
                                    // only the view goes away.
                                    bettingSettings.isOptOut = isChecked
                                }
                            }
                            // Tapping the cell body flips the switch, which triggers the listener
                            // above and saves the value.
                            setOnClickListener { setSwitchChecked(!isSwitchChecked()) }
                        }
                    }
                }
                .launchIn(viewLifecycleOwner.lifecycle.coroutineScope)
        }
    }

    private fun observeAppNewsCount() {
        // subscribeOn applies to the upstream subscription wherever it is placed; emissions are
        // delivered on the main thread because of observeOn.
        disposables += appNewsService.unreadAppNewsCount.asObservable()
            .observeOn(schedulers.mainThread())
            .doOnNext { count -> appNewsCell?.let { it.styleRightTextAsBadge(count) } }
            .doOnError { t -> Logger.d(t) }
            .subscribeOn(schedulers.io())
            .subscribe()
    }

    /**
     * Combines the two promotion flows; combine emits only after both have emitted once, then on
     * each change of either.
     */
    private fun observePromotionsCount() {
        // The badge shows zero while showBadge is false. Example: showBadge false and 3 unread
        // gives 0; showBadge true gives 3.
        disposables += combine(
            promotionsService.showBadge,
            promotionsService.unreadOffersCount
        ) { showBadge, count -> if (showBadge) count else 0 }
            .asObservable()
            .observeOn(schedulers.mainThread())
            .doOnNext { count -> promotionsCell?.let { it.styleRightTextAsBadge(count) } }
            .doOnError { t -> Logger.d(t) }
            .subscribeOn(schedulers.io())
            .subscribe()
    }

    /**
     * Restarts the app in a fresh process; the activity is started before the process ends.
     */
    private fun relaunchApp() {
        val application = requireActivity().application
        // Returns silently with no launch intent, and the app keeps running.
        val intent = application.packageManager.getLaunchIntentForPackage(application.packageName) ?: return

        // The flags start the launch activity in a new, cleared task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        requireActivity().startActivity(intent)
        requireActivity().finish()
        // Ends the current process right after the new activity is started.
        exitProcess(0)
    }

    /**
     * Each tap in the language list writes the choice to storage at once; both cancel paths
     * restore the language captured at open.
     */
    private fun showChangeAppLanguagePopup() {
        // Captured before any change so a cancel can restore it.
        val currentLanguage = languageStorage.language
        // On restart, a flag is stored so a language-changed message can be shown, and then the
        // app relaunches.
        val onButtonClickListener = DialogInterface.OnClickListener { _, _ ->
            SettingsHelper.setShowLanguageChangedMessage(settings, true)
            relaunchApp()
        }
        val themeableContext = getDialogThemeWrapper(requireContext())
        val restartDialog = AlertDialog.Builder(themeableContext)
            .setMessage(R.string.dialog_restart_to_change_language)
            .setPositiveButton(R.string.dialog_restart_to_change_language_restart, onButtonClickListener)
            .setNegativeButton(R.string.dialog_restart_to_change_language_cancel) { dialog, _ ->
                dialog?.dismiss()
                // Cancelling the restart dialog reverts the language even though Save was pressed.
                languageStorage.language = currentLanguage
            }.create()
        // The list index maps to AppLanguage.values(), and the checked item is the current
        // ordinal, so getAllLanguages must list names in enum order. Example: tapping the first
        // item stores values()[0].
        AlertDialog.Builder(themeableContext)
            .setSingleChoiceItems(
                AppLanguage.getAllLanguages(resources),
                currentLanguage.ordinal
            ) { _, which -> languageStorage.language = AppLanguage.values()[which] }
            .setPositiveButton(R.string.save) { _, _ -> restartDialog.show() }
            .setNegativeButton(
                R.string.dialog_restart_to_change_language_cancel
            ) { dialog, _ ->
                dialog?.dismiss()
                languageStorage.language = currentLanguage
            }.create().show()
    }

    /**
     * Refreshes the theme cell's sub text from the current theme, using the same sports-bet flag
     * that hides that cell.
     */
    private fun subscribeForCurrentThemeDescription() {
        // In RxJava 2, remove also disposes the old subscription.
        themeDescriptionDisposable?.let { disposables.remove(it) }
        // switchMapSingle drops the previous inner Single whenever the flag emits again.
        disposables += themeHelper.observeUsingSportsBetTheme()
            .switchMapSingle { usingSportsBetTheme: Boolean ->
                when (usingSportsBetTheme) {
                    // While the sports-bet theme is active nothing is emitted, and the cell keeps
                    // its last text.
                    true -> Single.never<Option<ForzaThemeDescription>>()
                    // Read on the IO scheduler; toOption turns a null description into None.
                    false -> Single.fromCallable { themeHelper.getCurrentThemeDescription().toOption() }
                }
            }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .subscribeBy(
                onNext = { currentThemeDescription ->
                    if (view != null) {
                        // None shows the unknown text, and Some shows the theme name in the
                        // current-theme string.
                        when (currentThemeDescription) {
                            is None -> {
                                themeCell?.let {
                                    it.setSubText(
                                        getString(R.string.unknown)
                                    )
                                }
                            }
                            is Some -> {
                                val forzaThemeDescription = currentThemeDescription.t
                                themeCell?.let {
                                    it.setSubText(
                                        getString(
                                            R.string.theme_settings_menu_description_current_theme,
                                            forzaThemeDescription.name
                                        )
                                    )
                                }
                            }
                        }
                    }
                },
                onError = { error ->
                    Logger.d(error)
                }
            ).also { themeDescriptionDisposable = it }
    }

    /**
     * Expands or collapses the follow-us list with DropDownAnim, and swaps the arrow and the
     * header colors to match.
     */
    private fun toggleFollowUsDropDown() {
        view?.let { view ->
            val dropDownView = view.findViewById<LinearLayout>(R.id.followus_drop_down)
            val arrowView = view.findViewById<ImageView>(R.id.followus_arrow)
            val followUsView = view.findViewById<View>(R.id.followus)
            // The full height is the item height times the child count. Example: a 48 px item
            // height with 4 children gives 192.
            val height = resources.getDimension(R.dimen.livescore_dropdown_item_height).toInt() * dropDownView.childCount

            // A visible list is collapsed; anything else is expanded.
            if (dropDownView.visibility == View.VISIBLE) {
                arrowView.setImageResource(R.drawable.util_arrow_up_gray)
                // The header text and icon are reset only while an activity is attached, since
                // requireContext would throw otherwise.
                if (activity != null) {
                    val textView = followUsView.findViewById<TextView>(R.id.text)
                    textView.setTextColor(requireContext().getColor(R.color.primary_ui_text))

                    val iconView = followUsView.findViewById<ImageView>(R.id.icon)
                    iconView.setColorFilter(
                        requireContext().getColor(R.color.drawable_placeholder_tint_color_dark),
                        PorterDuff.Mode.SRC_IN
                    ) // apply grey tint
                }
                // The height and zero arguments are swapped relative to the expand branch.
                dropDownView.startAnimation(DropDownAnim(dropDownView, height, 0, 300, 0, true))
                // The 300 ms delay matches the value passed to DropDownAnim, and the list is
                // hidden after it.
                dropDownView.postDelayed({
                    dropDownView.visibility = View.GONE
                }, 300)
            } else {
                // The expanded header uses the theme's accent color for both the text and the
                // icon.
                arrowView.setImageResource(R.drawable.util_arrow_down_gray)
                val theme = appThemeServiceProxy.getTheme()
                (followUsView.findViewById<TextView>(R.id.text)).setTextColor(theme.accentColor) // apply accent color to text view
                (followUsView.findViewById<ImageView>(R.id.icon)).setColorFilter(theme.accentColor, PorterDuff.Mode.SRC_IN) // apply accent color

                // The list is marked gone before the animation starts, and it is made visible 200
                // ms later.
                DropDownAnim(dropDownView, 0, height, 300, 0, true).let { anim ->
                    dropDownView.makeGone()
                    dropDownView.startAnimation(anim)
                }
                dropDownView.postDelayed({
                    dropDownView.makeVisible()
                }, 200)
            }
        }
    }
}
