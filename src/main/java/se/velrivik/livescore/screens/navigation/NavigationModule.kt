/*
 * Builds the Kodein bindings of one navigation activity: the bottom bar, its view, view model,
 * tracker, binding and themeables, each a singleton shared by every injection in the container.
 * Each singleton's block runs on its first retrieval. Only then does it read the activity's
 * binding, toolbar, window and intent, so these must be ready before the first injection. The
 * ad-consent and betting age-gating modules are imported into the same container.
 */
package se.velrivik.livescore.screens.navigation

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.rx2.asObservable
import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.singleton
import se.velrivik.livescore.deeplinking.deeplink.DeepLinkSource
import se.velrivik.livescore.deeplinking.deeplink.SwitchTabDeepLink
import se.velrivik.livescore.features.remote.RemoteFeatures
import se.velrivik.livescore.multiball.persistence.data_settings.AdAgeGatingSettings
import se.velrivik.livescore.multiball.persistence.data_settings.DataSettings
import se.velrivik.livescore.screens.ad_consent_settings.adConsentScreenModule
import se.velrivik.livescore.screens.app_news.AppNewsService
import se.velrivik.livescore.screens.betting_age_gating.di.bettingAgeGatingScreenModule
import se.velrivik.livescore.screens.promotions.PromotionsService
import se.velrivik.livescore.theme.Themeable
import se.velrivik.livescore.theme.themeables.BackgroundThemeable
import se.velrivik.livescore.theme.themeables.BetBuilderViewThemeable
import se.velrivik.livescore.theme.themeables.BottomNavigationViewThemeable
import se.velrivik.livescore.theme.themeables.StatusBarThemeable
import se.velrivik.livescore.theme.themeables.ToolbarThemeable
import se.velrivik.livescore.utils.uikit.navigation_bar.BottomNavigationView
import se.velrivik.livescore.utils.uikit.navigation_bar.BottomNavigationViewImpl

/**
 * The navigation screen's bindings; they hold the activity, so the module lives in its container.
 * The first tab is the one a switch-tab deep link names (a cold start emits no tab click for it),
 * else the tab last shown. The odds tab replaces Search where odds may be shown, and Profile
 * replaces Settings when the profile feature is on.
 */
fun navigationModule(activity: NavigationActivity) = Kodein.Module("navigationModule") {

    // The material view is created here from the activity rather than found in a layout. Every
    // BottomNavigationView injected in this container, such as NavigationView's bottomBar, gets
    // this one wrapper.
    bind<BottomNavigationView>() with singleton {
        BottomNavigationViewImpl(com.google.android.material.bottomnavigation.BottomNavigationView(activity))
    }

    bind<NavigationView>() with singleton {
        NavigationViewImpl(
            activity = activity,
            binding = activity.binding,
            bottomBar = instance(),
            badgeUpdater = instance(),
            buildInfo = instance(),
            navigationIntentFactory = instance(),
            dataSettings = instance(),
            countryHelper = instance(),
            oddsEnabled = instance<AdAgeGatingSettings>().mayShowOddsTab,
            profileEnabled = instance<RemoteFeatures>().showProfile.value,
        )
    }

    bind<NavigationViewModel>() with singleton {
        val dataSettings = instance<DataSettings>()
        // With no extra under deep_link_key this is null, and the first tab falls back to the last
        // active one stored in DataSettings.
        val deepLinkScreen = activity.intent.getParcelableExtra<SwitchTabDeepLink>("deep_link_key")
            ?.let { NavigationState.CurrentScreen.fromDeepLinkSource(DeepLinkSource[it.tabName]) }
        NavigationViewModel(
            initialScreen = deepLinkScreen ?: NavigationState.CurrentScreen.getLastActive(dataSettings),
            promotionsAndNewsCount = combine(
                instance<PromotionsService>().unreadOffersCount,
                instance<AppNewsService>().unreadAppNewsCount
            ) { offers, news -> offers + news }.asObservable(),
            isOddsTabBadgeVisible = dataSettings.observeOddsTabVisibility(),
            onOddsTabOpened = dataSettings::incrementOddsTabReadCount
        )
    }

    bind<NavigationTracker>() with singleton { NavigationTrackerImpl(instance(), instance()) }

    bind<NavigationBinding>() with singleton {
        NavigationBinding(instance(), instance(), instance(), instance(), activity.navigationActivityActions)
    }

    // The tag keeps this list apart from any other List<Themeable> in the container, and anything
    // injecting it must ask with the same tag.
    bind<List<Themeable>>(tag = "navigation_themeables") with singleton {
        listOf(
            BackgroundThemeable(activity.binding.backgroundImage, instance()),
            ToolbarThemeable(activity.toolbar),
            StatusBarThemeable(activity.window),
            BottomNavigationViewThemeable(instance()),
            BetBuilderViewThemeable(activity.betBuilderItem)
        )
    }

    // importOnce skips a module already imported into this container, so neither screen module is
    // added twice if another module also imports it.
    importOnce(activity.adConsentScreenModule())
    importOnce(activity.bettingAgeGatingScreenModule())
}
