/*
 * Declares composition locals for the profile screens and a composable that fills them from the
 * hosting context's Kodein container. ProvideContext casts the current context to KodeinAware and
 * wraps the content in ProvideDiCompat. Inside that, it provides analytics, the network client,
 * remote config, the user id cache, the badge updater, a phone-number library, a fixed referrer
 * and a number format. Any composable that reads these locals must run under ProvideContext.
 */
package se.velrivik.livescore.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.text.NumberFormat
import java.util.Locale
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.erased.instance
import se.velrivik.livescore.analytics.amazon.AmazonService
import se.velrivik.livescore.analytics.firebase.FirebaseTracker
import se.velrivik.livescore.multiball.persistence.data_settings.UserIdCache
import se.velrivik.livescore.nike_tab.ProvideDiCompat
import se.velrivik.livescore.platform.components.LocalForzaClient
import se.velrivik.livescore.platform.components.LocalNumberFormat
import se.velrivik.livescore.platform.components.LocalReferrer
import se.velrivik.livescore.platform.network.ForzaClient
import se.velrivik.livescore.remote_config.RemoteConfigService
import se.velrivik.livescore.screens.promotions.ui.LocalUserIdCache

/**
 * The profile's own locals; reading one with no provider above it throws.
 */
val LocalProfileAnalytics = staticCompositionLocalOf<ProfileAnalytics> { error("Not exist") }
/**
 * Static locals make the whole subtree recompose when the provided value changes, rather than
 * tracking each reader. The default lambda throws when no provider sits above the reader.
 */
val LocalRemoteConfig = staticCompositionLocalOf<RemoteConfigService> { error("Not exist") }
/**
 * Internal, so only this module can read the phone library and the badge updater.
 */
internal val localPhoneLib = staticCompositionLocalOf<PhoneNumberUtil> { error("Not exist") }
internal val localBadgeUpdater = staticCompositionLocalOf<BadgeUpdater> { error("Not exist") }

/**
 * Supplies the dependency locals the profile screens read, taken from the hosting context's Kodein
 * container (the context must be KodeinAware).
 */
@Composable
fun ProvideContext(content: @Composable () -> Unit) {
    val context = LocalContext.current
    // The cast throws ClassCastException when the hosting context does not implement KodeinAware.
    val kodein = context as KodeinAware
    ProvideDiCompat(kodein) {
        val direct = kodein.kodein.direct
        // remember builds ProfileAnalytics once for this composition position, so recomposition
        // reuses the same instance and its two injected services.
        val analytics = remember {
            ProfileAnalytics(direct.instance<AmazonService>(), direct.instance<FirebaseTracker>())
        }
        val forzaClient = remember { with(ForzaClient) { context.forzaClient() } }
        // Kept in remember, so the phone-number utility is created once rather than on every
        // recomposition.
        val phoneLib = remember { PhoneNumberUtil.createInstance(context) }
        // Remote config, the user id cache and the badge updater are fetched again from Kodein
        // each time this block recomposes. The number format is also rebuilt each time, for the
        // default locale at that moment.
        CompositionLocalProvider(
            LocalForzaClient provides forzaClient,
            LocalProfileAnalytics provides analytics,
            LocalRemoteConfig provides direct.instance<RemoteConfigService>(),
            LocalUserIdCache provides direct.instance<UserIdCache>(),
            localBadgeUpdater provides direct.instance<BadgeUpdater>(),
            localPhoneLib provides phoneLib,
            LocalReferrer provides "Profile",
            LocalNumberFormat provides NumberFormat.getInstance(Locale.getDefault()),
            content = content
        )
    }
}
