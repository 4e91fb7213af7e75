/*
 * Declares composition locals that pass app-wide services (number formatting, settings, analytics,
 * network client, navigation and notification interactors) down a Compose tree, plus two shorthand
 * lookups into the Kodein container. Each local uses staticCompositionLocalOf with a throwing
 * default, so a composable reading one must sit under a CompositionLocalProvider that supplies it.
 * Static locals don't track individual reads, so changing a provided value recomposes the whole
 * provided subtree. The get helpers let any KodeinAware class fetch a binding by reified type,
 * optionally by tag.
 */
package se.velrivik.livescore.platform.components

import androidx.compose.runtime.staticCompositionLocalOf
import java.text.NumberFormat
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.erased.instance
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.core.ImplicitIntentFactory
import se.velrivik.livescore.core.NavigationIntentFactory
import se.velrivik.livescore.deeplinking.DeepLinkGenerator
import se.velrivik.livescore.features.local.Features
import se.velrivik.livescore.multiball.persistence.core.database.data_source.NotificationSubscriptionsDataSource
import se.velrivik.livescore.multiball.persistence.data_settings.DataSettings
import se.velrivik.livescore.multiball.persistence.data_settings.PhoneServicesSettings
import se.velrivik.livescore.notifications.FollowInteractor
import se.velrivik.livescore.notifications.MuteInteractor
import se.velrivik.livescore.platform.network.ForzaClient
import se.velrivik.livescore.time.TimeProvider
import se.velrivik.livescore.utils.locale.CountryHelper

/**
 * Reading any of these locals with no provider above fails with IllegalStateException at first
 * access instead of falling back to a default.
 */
val LocalCountryHelper = staticCompositionLocalOf<CountryHelper> { throw IllegalStateException("Not exist") }
val LocalNumberFormat = staticCompositionLocalOf<NumberFormat> { throw IllegalStateException("LocalNumberFormat not provided") }
val LocalDataSettings = staticCompositionLocalOf<DataSettings> { throw IllegalStateException("Not exist") }
val LocalPhoneServicesSettings = staticCompositionLocalOf<PhoneServicesSettings> { throw IllegalStateException("LocalPhoneServicesSettings not provided") }
val LocalDeepLinkGenerator = staticCompositionLocalOf<DeepLinkGenerator> { throw IllegalStateException("LocalDeepLinkGenerator not provided") }
val LocalTimeProvider = staticCompositionLocalOf<TimeProvider> { throw IllegalStateException("TimeProvider not provided") }
val LocalFeatures = staticCompositionLocalOf<Features> { throw IllegalStateException("Not exist") }
val LocalNotificationDataSource = staticCompositionLocalOf<NotificationSubscriptionsDataSource> { throw IllegalStateException("Not exist") }
/**
 * Holds a plain String, so callers read whatever the nearest provider supplies; there is no
 * fallback referrer.
 */
val LocalReferrer = staticCompositionLocalOf<String> { throw IllegalStateException("No referrer provided") }
val LocalAnalyticsEngine = staticCompositionLocalOf<AnalyticsEngine> { throw IllegalStateException("LocalAnalyticsEngine not provided") }
val LocalForzaClient = staticCompositionLocalOf<ForzaClient> { throw IllegalStateException("Not exist") }
val LocalNavigationIntents = staticCompositionLocalOf<NavigationIntentFactory> { throw IllegalStateException("NavigationIntentFactory not provided") }
val LocalFollowInteractor = staticCompositionLocalOf<FollowInteractor> { throw IllegalStateException("FollowInteractor not provided") }
val LocalMuteInteractor = staticCompositionLocalOf<MuteInteractor> { throw IllegalStateException("LocalMuteInteractor not provided") }
val LocalImplicitIntentFactory = staticCompositionLocalOf<ImplicitIntentFactory> { throw IllegalStateException("ImplicitIntentFactory not provided") }

/**
 * Resolves through kodein.direct, so the lookup is synchronous and Kodein throws if nothing is
 * bound for T; reified T lets callers write get<Foo>() or rely on the expected type.
 */
inline fun <reified T : Any> KodeinAware.get(): T =
    kodein.direct.instance<T>()

/**
 * Same lookup, but picks the binding registered under the given tag, for types bound more than
 * once.
 */
inline fun <reified T : Any> KodeinAware.get(tag: String): T =
    kodein.direct.instance<T>(tag = tag)
