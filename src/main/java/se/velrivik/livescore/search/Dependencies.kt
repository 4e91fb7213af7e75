/*
 * Supplies the search screen's Compose tree with its dependencies through CompositionLocals.
 * ProvideContext takes the Kodein container from the hosting context and passes it to
 * ProvideDiCompat, which resolves each service, DAO and ad helper from the container and provides
 * it. Inside that, ProvideContext adds a second provider for the network client, analytics,
 * referrer and number format around the given content. Composables below read these values with
 * .current, and the six ad-related locals declared here have no usable default, so they can only
 * be read under ProvideDiCompat or another provider of their own.
 */
package se.velrivik.livescore.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import com.fasterxml.jackson.databind.ObjectMapper
import java.text.NumberFormat
import java.util.Locale
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.erased.instance
import se.velrivik.livescore.ad_system.AdRequestFactory
import se.velrivik.livescore.ad_system.analytics.ForzaAdTracker
import se.velrivik.livescore.ad_system.repository.AdRepository
import se.velrivik.livescore.ad_system.view.web.DeepLinkActionsCallbackFactory
import se.velrivik.livescore.ad_system.view.web.WebClientFactory
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.amazon.AmazonService
import se.velrivik.livescore.analytics.crashlytics.CrashlyticsTracker
import se.velrivik.livescore.core.ImplicitIntentFactory
import se.velrivik.livescore.core.NavigationIntentFactory
import se.velrivik.livescore.deeplinking.DeepLinkGenerator
import se.velrivik.livescore.features.local.Features
import se.velrivik.livescore.multiball.persistence.core.database.dao.FollowedPlayerDao
import se.velrivik.livescore.multiball.persistence.core.database.dao.FollowedTeamDao
import se.velrivik.livescore.multiball.persistence.core.database.dao.HomeTeamDao
import se.velrivik.livescore.multiball.persistence.core.database.dao.MatchDao
import se.velrivik.livescore.multiball.persistence.core.database.dao.TournamentDao
import se.velrivik.livescore.multiball.persistence.core.database.data_source.NotificationSubscriptionsDataSource
import se.velrivik.livescore.multiball.persistence.data_settings.DataSettings
import se.velrivik.livescore.multiball.persistence.data_settings.PhoneServicesSettings
import se.velrivik.livescore.notifications.FollowInteractor
import se.velrivik.livescore.notifications.MuteInteractor
import se.velrivik.livescore.platform.LocalAppThemeProxy
import se.velrivik.livescore.platform.components.LocalAnalyticsEngine
import se.velrivik.livescore.platform.components.LocalCountryHelper
import se.velrivik.livescore.platform.components.LocalDataSettings
import se.velrivik.livescore.platform.components.LocalDeepLinkGenerator
import se.velrivik.livescore.platform.components.LocalFeatures
import se.velrivik.livescore.platform.components.LocalFollowInteractor
import se.velrivik.livescore.platform.components.LocalFollowedMatches
import se.velrivik.livescore.platform.components.LocalFollowedPlayers
import se.velrivik.livescore.platform.components.LocalFollowedTeams
import se.velrivik.livescore.platform.components.LocalFollowedTournaments
import se.velrivik.livescore.platform.components.LocalForzaClient
import se.velrivik.livescore.platform.components.LocalHomeTeamDao
import se.velrivik.livescore.platform.components.LocalImplicitIntentFactory
import se.velrivik.livescore.platform.components.LocalMuteInteractor
import se.velrivik.livescore.platform.components.LocalNavigationIntents
import se.velrivik.livescore.platform.components.LocalNotificationDataSource
import se.velrivik.livescore.platform.components.LocalNumberFormat
import se.velrivik.livescore.platform.components.LocalPhoneServicesSettings
import se.velrivik.livescore.platform.components.LocalReferrer
import se.velrivik.livescore.platform.components.LocalTimeProvider
import se.velrivik.livescore.platform.network.ForzaClient
import se.velrivik.livescore.theme.AppThemeServiceProxy
import se.velrivik.livescore.time.TimeProvider
import se.velrivik.livescore.utils.locale.CountryHelper

/**
 * Each default lambda throws IllegalStateException, so reading one of these locals outside a
 * matching provider fails rather than falling back to some value. Because they are static locals,
 * a changed value recomposes the whole provided subtree rather than only the places that read it.
 * This one is internal, so it is visible only within its module.
 */
internal val LocalAdRequestFactory = staticCompositionLocalOf<AdRequestFactory> { error("Not exist") }
val LocalAdRepository = staticCompositionLocalOf<AdRepository> { error("Not exist") }
val LocalWebClientFactory = staticCompositionLocalOf<WebClientFactory> { error("Not exist") }
val LocalDeepLinkActionsCallbackFactory = staticCompositionLocalOf<DeepLinkActionsCallbackFactory> { error("Not exist") }
val LocalForzaAdTracker = staticCompositionLocalOf<ForzaAdTracker> { error("Not exist") }
/**
 * Like the ad locals above, this is filled from the container in ProvideDiCompat.
 */
val LocalObjectMapper = staticCompositionLocalOf<ObjectMapper> { error("Not exist") }

@Composable
fun ProvideContext(content: @Composable () -> Unit) {
    val context = LocalContext.current
    // The hosting context is expected to expose the Kodein container
    val kodein = context as KodeinAware
    ProvideDiCompat(kodein) {
        // Built from two container instances; the provider below reads it at once, so the lazy
        // delegate is forced during this same composition and nothing is deferred.
        val analytics by lazy {
            Analytics(
                kodein.kodein.direct.instance<AmazonService>(),
                kodein.kodein.direct.instance<CrashlyticsTracker>()
            )
        }

        val forzaClient by lazy {
            // ForzaClient serves as the receiver scope, which lets its forzaClient() be called on
            // the Android context.
            with(ForzaClient) { context.forzaClient() }
        }

        // Nested inside ProvideDiCompat, so the content sees both sets of locals. The number
        // format follows Locale.getDefault() as read when this body runs, and the content always
        // gets the fixed referrer string "Search".
        CompositionLocalProvider(
            LocalForzaClient provides forzaClient,
            LocalAnalytics provides analytics,
            LocalReferrer provides "Search",
            LocalNumberFormat provides NumberFormat.getInstance(Locale.getDefault()),
            content = content
        )
    }
}

@Composable
fun ProvideDiCompat(kodein: KodeinAware, content: @Composable () -> Unit) {
    // The ad locals declared in this file are filled here as well, so a caller of ProvideDiCompat
    // alone can already read them.
    CompositionLocalProvider(
        LocalDataSettings provides kodein.kodein.direct.instance<DataSettings>(),
        LocalAppThemeProxy provides kodein.kodein.direct.instance<AppThemeServiceProxy>(),
        LocalTimeProvider provides kodein.kodein.direct.instance<TimeProvider>(),
        LocalNavigationIntents provides kodein.kodein.direct.instance<NavigationIntentFactory>(),
        LocalFollowedTeams provides kodein.kodein.direct.instance<FollowedTeamDao>(),
        LocalHomeTeamDao provides kodein.kodein.direct.instance<HomeTeamDao>(),
        LocalFollowedMatches provides kodein.kodein.direct.instance<MatchDao>(),
        LocalFollowedTournaments provides kodein.kodein.direct.instance<TournamentDao>(),
        LocalFollowInteractor provides kodein.kodein.direct.instance<FollowInteractor>(),
        LocalNotificationDataSource provides kodein.kodein.direct.instance<NotificationSubscriptionsDataSource>(),
        LocalCountryHelper provides kodein.kodein.direct.instance<CountryHelper>(),
        LocalFollowedPlayers provides kodein.kodein.direct.instance<FollowedPlayerDao>(),
        LocalFeatures provides kodein.kodein.direct.instance<Features>(),
        LocalMuteInteractor provides kodein.kodein.direct.instance<MuteInteractor>(),
        LocalPhoneServicesSettings provides kodein.kodein.direct.instance<PhoneServicesSettings>(),
        LocalDeepLinkGenerator provides kodein.kodein.direct.instance<DeepLinkGenerator>(),
        LocalImplicitIntentFactory provides kodein.kodein.direct.instance<ImplicitIntentFactory>(),
        LocalAnalyticsEngine provides kodein.kodein.direct.instance<AnalyticsEngine>(),

        LocalAdRequestFactory provides kodein.kodein.direct.instance<AdRequestFactory>(),
        LocalAdRepository provides kodein.kodein.direct.instance<AdRepository>(),
        LocalWebClientFactory provides kodein.kodein.direct.instance<WebClientFactory>(),
        LocalDeepLinkActionsCallbackFactory provides kodein.kodein.direct.instance<DeepLinkActionsCallbackFactory>(),
        LocalForzaAdTracker provides kodein.kodein.direct.instance<ForzaAdTracker>(),
        LocalObjectMapper provides kodein.kodein.direct.instance<ObjectMapper>(),
        content = content
    )
}
