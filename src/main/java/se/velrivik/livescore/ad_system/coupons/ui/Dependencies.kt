/*
 * Exposes app services to Compose UI through composition locals. ProvideDiCompat resolves each
 * service from a Kodein container and installs it around the given content. ProvideContext takes
 * that container from the current Android context and wraps content in ProvideDiCompat. It then
 * adds a network client, an analytics object tied to the previous screen, and the coupon referrer.
 * The locals declared here raise an error when read without a provider, so UI using them must run
 * inside these functions.
 */
package se.velrivik.livescore.ad_system.coupons.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext

import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.erased.instance

import se.velrivik.livescore.ad_system.coupons.CouponsService
import se.velrivik.livescore.features.BuildInfo
import se.velrivik.livescore.multiball.api.BettingService
import se.velrivik.livescore.platform.LocalAppThemeProxy
import se.velrivik.livescore.platform.components.LocalAnalyticsEngine
import se.velrivik.livescore.platform.components.LocalDataSettings
import se.velrivik.livescore.platform.components.LocalFollowInteractor
import se.velrivik.livescore.platform.components.LocalFollowedMatches
import se.velrivik.livescore.platform.components.LocalFollowedPlayers
import se.velrivik.livescore.platform.components.LocalFollowedTeams
import se.velrivik.livescore.platform.components.LocalFollowedTournaments
import se.velrivik.livescore.platform.components.LocalForzaClient
import se.velrivik.livescore.platform.components.LocalHomeTeamDao
import se.velrivik.livescore.platform.components.LocalNavigationIntents
import se.velrivik.livescore.platform.components.LocalNotificationDataSource
import se.velrivik.livescore.platform.components.LocalReferrer
import se.velrivik.livescore.platform.components.LocalTimeProvider
import se.velrivik.livescore.platform.network.ForzaClient
import se.velrivik.livescore.utils.tracking.Value

/**
 * Internal, so only this module can provide or read it; its default lambda fails, so reads must
 * happen beneath ProvideDiCompat.
 */
internal val LocalCouponsService: ProvidableCompositionLocal<CouponsService> = staticCompositionLocalOf { error("Not provided") }

/**
 * The default throws, so the service has to be provided.
 */
val LocalBettingService: ProvidableCompositionLocal<BettingService> = staticCompositionLocalOf { error("Not provided") }

val LocalBuildInfo: ProvidableCompositionLocal<BuildInfo> = staticCompositionLocalOf { error("Not provided") }

@Composable
fun ProvideDiCompat(
    kodein: KodeinAware,
    content: @Composable () -> Unit
) {
    // Each instance() call below infers its binding type from the local it is paired with through
    // provides.
    val direct = kodein.direct
    // Every service is resolved as soon as this runs, so a missing binding makes Kodein throw
    // before any content is composed.
    CompositionLocalProvider(
        LocalAppThemeProxy provides direct.instance(),
        LocalCouponsService provides direct.instance(),
        LocalTimeProvider provides direct.instance(),
        LocalDataSettings provides direct.instance(),
        LocalNotificationDataSource provides direct.instance(),
        LocalNavigationIntents provides direct.instance(),
        LocalBettingService provides direct.instance(),
        LocalBuildInfo provides direct.instance(),
        LocalAnalyticsEngine provides direct.instance(),
        LocalFollowedTeams provides direct.instance(),
        LocalHomeTeamDao provides direct.instance(),
        LocalFollowedMatches provides direct.instance(),
        LocalFollowedTournaments provides direct.instance(),
        LocalFollowedPlayers provides direct.instance(),
        LocalFollowInteractor provides direct.instance(),
        content = content
    )
}

@Composable
fun ProvideContext(
    previousScreen: String?,
    content: @Composable () -> Unit
) {
    val context = LocalContext.current
    // Unchecked cast: a context that does not implement KodeinAware raises ClassCastException
    // here.
    val kodein = context as KodeinAware
    ProvideDiCompat(kodein = kodein) {
        // The lazy body calls forzaClient() from ForzaClient's scope, brought in by with, when the
        // provider below reads the value.
        val forzaClient by lazy { with(ForzaClient) { context.forzaClient() } }

        // A null previousScreen falls back to Value.DEFAULT.value, so Analytics always gets a
        // non-null screen value.
        val analytics by lazy {
            Analytics(
                kodein.direct.instance(),
                previousScreen ?: Value.DEFAULT.value
            )
        }
        // Nested inside ProvideDiCompat, so content sees both sets of locals, with the referrer
        // fixed to the coupon value.
        CompositionLocalProvider(
            LocalForzaClient provides forzaClient,
            LocalAnalytics provides analytics,
            LocalReferrer provides Value.COUPON.value,
            content = content
        )
    }
}
