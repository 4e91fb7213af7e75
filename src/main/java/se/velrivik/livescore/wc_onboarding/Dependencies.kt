/*
 * Turns a Kodein container into Compose composition locals, so the composables below can read app
 * services without taking them as parameters. ProvideContext takes the container from the current
 * Android context and passes it to ProvideDiCompat. ProvideDiCompat resolves seventeen services,
 * DAOs and settings and provides them. Inside that, ProvideContext adds a network client, a fixed
 * referrer label and an Analytics object in a nested provider, so content sees both sets of
 * locals. All lookups are direct and synchronous, so they run during composition each time these
 * functions execute. LocalAnalytics has no default and fails on any read outside a provider.
 */
package se.velrivik.livescore.wc_onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.erased.instance
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.amazon.AmazonService
import se.velrivik.livescore.analytics.firebase.FirebaseTracker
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
import se.velrivik.livescore.platform.components.LocalPhoneServicesSettings
import se.velrivik.livescore.platform.components.LocalReferrer
import se.velrivik.livescore.platform.network.ForzaClient
import se.velrivik.livescore.theme.AppThemeServiceProxy
import se.velrivik.livescore.utils.locale.CountryHelper

@Composable
internal fun ProvideContext(content: @Composable () -> Unit) {
    // The cast on the next line throws ClassCastException when the hosting context is not
    // KodeinAware, so this composable only works where the host supplies the container.
    val context = LocalContext.current
    // The hosting context is expected to provide the DI container
    val kodein = context as KodeinAware
    // Everything inside this lambda runs under the locals that ProvideDiCompat sets, so the inner
    // provider nests within them.
    ProvideDiCompat(kodein) {
        // The provides calls below read both lazy values at once, so they are built during this
        // lambda on each run; lazy here only ties their creation to this scope.
        val forzaClient by lazy { with(ForzaClient) { context.forzaClient() } }
        val analytics by lazy {
            // Analytics is assembled from the Amazon and Firebase trackers, both resolved directly
            // from the container.
            Analytics(
                kodein.kodein.direct.instance<AmazonService>(),
                kodein.kodein.direct.instance<FirebaseTracker>(),
            )
        }
        // Adds the onboarding-only locals; LocalReferrer gets a fixed label rather than a value
        // from the container.
        CompositionLocalProvider(
            LocalForzaClient provides forzaClient,
            LocalReferrer provides "Club Onboarding",
            LocalAnalytics provides analytics,
            content = content,
        )
    }
}

@Composable
fun ProvideDiCompat(kodein: KodeinAware, content: @Composable () -> Unit) {
    // Each instance is resolved on every run of this composable; a type with no binding makes
    // Kodein throw during composition.
    CompositionLocalProvider(
        LocalDataSettings provides kodein.kodein.direct.instance<DataSettings>(),
        LocalAppThemeProxy provides kodein.kodein.direct.instance<AppThemeServiceProxy>(),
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

/**
 * Static local whose factory throws, so any read needs an enclosing provider such as
 * ProvideContext.
 */
val LocalAnalytics = staticCompositionLocalOf<Analytics> { error("Not exist") }
