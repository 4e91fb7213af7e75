/*
 * Exposes services from the Kodein container attached to the current Android context to Compose
 * content as composition locals. ProvideContext casts LocalContext to KodeinAware and wraps its
 * content in ProvideDiCompat, which resolves each registered service by type and provides it.
 * Inside that scope, ProvideContext adds a network client, a combined analytics object, a fixed
 * referrer label and a locale number format. Content therefore sees both sets of locals, and
 * ProvideDiCompat must run first because the inner block builds on the same container.
 */
package se.velrivik.livescore.nike_tab

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import java.text.NumberFormat
import java.util.Locale
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.erased.instance
import se.velrivik.livescore.analytics.amazon.AmazonService
import se.velrivik.livescore.analytics.firebase.FirebaseTracker
import se.velrivik.livescore.analytics.AnalyticsEngine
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
 * Entry point for the tab's UI: wrap screen content in this so the locals below are available to
 * everything it composes.
 */
@Composable
fun ProvideContext(
    content: @Composable () -> Unit
) {
    // The context is read again on each recomposition, so the container and the client extension
    // always use the context currently in scope.
    val appContext = LocalContext.current
    // The hosting context is expected to carry the Kodein container.
    val composableKodeinContext = appContext as KodeinAware
    // The container-backed locals are set up first, so the extra locals below are added on top of
    // them for the same content.
    ProvideDiCompat(composableKodeinContext) {
        // Both AmazonService and FirebaseTracker are resolved from the container and passed to the
        // Analytics constructor. The lazy value is read as soon as the provides list below is
        // built, so resolution happens during this composition.
        val analytics by lazy {
            composableKodeinContext.kodein.direct.instance<AmazonService>()
                .let { instance1 ->
                    composableKodeinContext.kodein.direct.instance<FirebaseTracker>().let { instance2 ->
                        Analytics(instance1, instance2)
                    }
                }
        }
        // Calls the forzaClient extension declared on ForzaClient's companion scope, with the
        // current context as its receiver.
        val forzaClient by lazy { with(ForzaClient) { appContext.forzaClient() } }

        // The referrer is the fixed label "Nike Tab" for everything under this provider. The
        // number format follows the default locale at the moment of composition, and a new
        // instance is created on each pass.
        CompositionLocalProvider(
            LocalForzaClient provides forzaClient,
            LocalAnalytics provides analytics,
            LocalReferrer provides "Nike Tab",
            LocalNumberFormat provides NumberFormat.getInstance(Locale.getDefault()),
            content = content,
        )
    }
}

/**
 * Takes any KodeinAware holder, so callers other than ProvideContext can reuse it with their own
 * container.
 */
@Composable
fun ProvideDiCompat(kodein: KodeinAware, content: @Composable () -> Unit) {
    // Each entry is looked up by its type with direct.instance as the provider is built, so a
    // missing binding fails during composition rather than later when a screen reads the local.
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
        content = content,
    )
}
