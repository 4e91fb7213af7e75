/*
 * Makes the app's dependencies available to playoff tree composables through Compose composition
 * locals. ProvideContext takes the current Context, which must implement KodeinAware, and hands it
 * to ProvideDiCompat. ProvideDiCompat looks up each service in the Kodein container and binds it
 * to a static composition local. Inside that scope, ProvideContext adds a second provider for the
 * network client, the tracking referrer and a number format. Content passed in can read every one
 * of these locals. Reading one of the locals declared at the bottom outside this scope runs its
 * default, which throws.
 */
package se.velrivik.livescore.screens.playoff_trees

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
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
import se.velrivik.livescore.core.ImplicitIntentFactory
import se.velrivik.livescore.core.NavigationIntentFactory
import se.velrivik.livescore.deeplinking.DeepLinkGenerator
import se.velrivik.livescore.features.local.Features
import se.velrivik.livescore.features.remote.RemoteFeatures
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
import se.velrivik.livescore.platform.components.LocalAnalyticsEngine
import se.velrivik.livescore.platform.components.LocalDataSettings
import se.velrivik.livescore.platform.components.LocalFeatures
import se.velrivik.livescore.platform.components.LocalFollowInteractor
import se.velrivik.livescore.platform.components.LocalForzaClient
import se.velrivik.livescore.platform.components.LocalImplicitIntentFactory
import se.velrivik.livescore.platform.components.LocalMuteInteractor
import se.velrivik.livescore.platform.components.LocalNavigationIntents
import se.velrivik.livescore.platform.components.LocalNotificationDataSource
import se.velrivik.livescore.platform.components.LocalNumberFormat
import se.velrivik.livescore.platform.components.LocalPhoneServicesSettings
import se.velrivik.livescore.platform.components.LocalReferrer
import se.velrivik.livescore.platform.components.LocalTimeProvider
import se.velrivik.livescore.platform.components.LocalDeepLinkGenerator
import se.velrivik.livescore.platform.components.LocalFollowedMatches
import se.velrivik.livescore.platform.components.LocalFollowedPlayers
import se.velrivik.livescore.platform.components.LocalFollowedTeams
import se.velrivik.livescore.platform.components.LocalFollowedTournaments
import se.velrivik.livescore.platform.components.LocalHomeTeamDao
import se.velrivik.livescore.platform.LocalAppThemeProxy
import se.velrivik.livescore.platform.network.ForzaClient
import se.velrivik.livescore.theme.AppThemeServiceProxy
import se.velrivik.livescore.time.TimeProvider
import se.velrivik.livescore.utils.tracking.Value

@Composable
fun ProvideContext(content: @Composable () -> Unit) {
    // The composable reads whatever Context the composition was started with, so the caller's
    // hosting context decides which Kodein container is used.
    val context: Context = LocalContext.current
    // The cast throws a ClassCastException if the context does not implement KodeinAware.
    // Everything provided below depends on this container being reachable.
    ProvideDiCompat((context as KodeinAware)) {
        // The provides call below reads this delegate immediately. The client is therefore built
        // during this composition, by calling forzaClient() on the context within the scope of
        // ForzaClient.
        val forzaClient by lazy { with(ForzaClient) { context.forzaClient() } }
        // This provider is nested inside ProvideDiCompat's, so content sees both sets of locals.
        // The referrer is fixed to the playoff tree tracking value, and the number format follows
        // the device's default locale at the moment of composition.
        CompositionLocalProvider(
            LocalForzaClient provides forzaClient,
            LocalReferrer provides Value.PLAYOFF_TREE.value,
            LocalNumberFormat provides NumberFormat.getInstance(Locale.getDefault()),
            content = content
        )
    }
}

/**
 * Each value is resolved with a direct, type-keyed instance lookup every time this composable
 * runs. If the container has no binding for one of the listed types, the lookup fails during
 * composition instead of when the value is first used.
 */
@Composable
fun ProvideDiCompat(kodein: KodeinAware, content: @Composable () -> Unit) {
    // The entries are independent of one another, so their order does not matter. The locals are
    // static, so replacing a provided value recomposes the whole content tree rather than only the
    // readers of that value.
    CompositionLocalProvider(
        LocalDataSettings provides kodein.kodein.direct.instance<DataSettings>(),
        LocalAppThemeProxy provides kodein.kodein.direct.instance<AppThemeServiceProxy>(),
        LocalTimeProvider provides kodein.kodein.direct.instance<TimeProvider>(),
        LocalNavigationIntents provides kodein.kodein.direct.instance<NavigationIntentFactory>(),
        LocalFollowedTeams provides kodein.kodein.direct.instance<FollowedTeamDao>(),
        LocalHomeTeamDao provides kodein.kodein.direct.instance<HomeTeamDao>(),
        LocalFollowedMatches provides kodein.kodein.direct.instance<MatchDao>(),
        LocalFollowedTournaments provides kodein.kodein.direct.instance<TournamentDao>(),
        LocalFollowedPlayers provides kodein.kodein.direct.instance<FollowedPlayerDao>(),
        LocalFollowInteractor provides kodein.kodein.direct.instance<FollowInteractor>(),
        LocalMuteInteractor provides kodein.kodein.direct.instance<MuteInteractor>(),
        LocalNotificationDataSource provides kodein.kodein.direct.instance<NotificationSubscriptionsDataSource>(),
        LocalPhoneServicesSettings provides kodein.kodein.direct.instance<PhoneServicesSettings>(),
        LocalImplicitIntentFactory provides kodein.kodein.direct.instance<ImplicitIntentFactory>(),
        LocalAnalyticsEngine provides kodein.kodein.direct.instance<AnalyticsEngine>(),
        LocalRemoteFeatures provides kodein.kodein.direct.instance<RemoteFeatures>(),
        LocalDeepLinkGenerator provides kodein.kodein.direct.instance<DeepLinkGenerator>(),
        LocalAdRequestFactory provides kodein.kodein.direct.instance<AdRequestFactory>(),
        LocalAdRepository provides kodein.kodein.direct.instance<AdRepository>(),
        LocalWebClientFactory provides kodein.kodein.direct.instance<WebClientFactory>(),
        LocalDeepLinkActionsCallbackFactory provides kodein.kodein.direct.instance<DeepLinkActionsCallbackFactory>(),
        LocalForzaAdTracker provides kodein.kodein.direct.instance<ForzaAdTracker>(),
        LocalFeatures provides kodein.kodein.direct.instance<Features>(),
        content = content
    )
}

// Local ambient variables for local DI providing
val LocalRemoteFeatures = staticCompositionLocalOf<RemoteFeatures> { error("Not exist") }

/**
 * Marked internal, so only code in the same module can read this local, unlike its neighbours.
 */
internal val LocalAdRequestFactory = staticCompositionLocalOf<AdRequestFactory> { error("Not exist") }

/**
 * As with every local in this group, the default lambda throws an IllegalStateException with the
 * message "Not exist" when it is read without an enclosing provider. ProvideDiCompat supplies that
 * provider.
 */
val LocalAdRepository = staticCompositionLocalOf<AdRepository> { error("Not exist") }

/**
 * Supplied from the Kodein container by ProvideDiCompat, so it can only be read inside that
 * composable's content.
 */
val LocalWebClientFactory = staticCompositionLocalOf<WebClientFactory> { error("Not exist") }

/**
 * This declaration is split across two lines only for length; it behaves the same as the other
 * locals, throwing when read outside ProvideDiCompat.
 */
val LocalDeepLinkActionsCallbackFactory =
    staticCompositionLocalOf<DeepLinkActionsCallbackFactory> { error("Not exist") }

/**
 * Bound to the container's ForzaAdTracker instance, so ad tracking inside the playoff tree uses
 * whatever tracker the app's container is configured with.
 */
val LocalForzaAdTracker = staticCompositionLocalOf<ForzaAdTracker> { error("Not exist") }
