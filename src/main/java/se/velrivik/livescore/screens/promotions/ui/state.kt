/*
 * Exposes the promotions service's flows to Compose. Promotions and the badge flag are read as
 * collected state. An offer's read and opened flags become writable state: writes go back into the
 * service's id collections, and the new value shows once those flows emit. An offer is also turned
 * into a web-view ad. `mutableStateBy` joins each read side to its write side.
 */
package se.velrivik.livescore.screens.promotions.ui

import android.net.Uri

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

import kotlinx.coroutines.flow.update

import se.velrivik.livescore.ad_system.analytics.NoOpAdTracker
import se.velrivik.livescore.ad_system.model.AdPlacement
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ad_system.view.web.WebDeepLink
import se.velrivik.livescore.domain.EpochTimeMillis
import se.velrivik.livescore.features.model.Promotions
import se.velrivik.livescore.platform.components.LocalCountryHelper
import se.velrivik.livescore.utils.android.ContextUtil

@Composable
fun rememberPromotionsState() =
    LocalPromotionsService.current
        .promotions
        .collectAsState()

val State<Promotions>.showBadge: MutableState<Boolean>
    /**
     * Writing assigns the service flow directly. The collected state then emits the value back, so
     * readers see the change through the flow, not through a local copy.
     */
    @Composable get() {
        val showBadge = LocalPromotionsService.current
            .showBadge

        val showBadgeState = showBadge.collectAsState()
        // With no keys, the wrapper made on first composition is kept for as long as this call
        // site stays in composition.
        return remember {
            showBadgeState.mutableStateBy {
                showBadge.value = it
            }
        }
    }

val Promotions.Offer.isRead: MutableState<Boolean>
    @Composable get() {
        val readOfferIds = LocalPromotionsService.current
            .readOfferIds

        val readOfferIdsState by readOfferIds.collectAsState()
        // Keyed on `id`, so a different offer at the same call site gets a new derived flag rather
        // than the previous offer's.
        return remember(id) {
            derivedStateOf {
                readOfferIdsState.contains(id)
            }.mutableStateBy {
                // `update` changes the id collection in one atomic step. For example, setting true
                // for offer b when the ids hold a adds b; setting false removes b.
                readOfferIds.update { ids ->
                    if (it) ids + id else ids - id
                }
            }
        }
    }

val Promotions.Offer.isOpened: MutableState<Boolean>
    @Composable get() {
        val openedOfferIds = LocalPromotionsService.current
            .openedOfferIds

        val openedOfferIdsState by openedOfferIds.collectAsState()
        // Works like `isRead`, but against the service's opened ids.
        return remember(id) {
            derivedStateOf {
                openedOfferIdsState.contains(id)
            }.mutableStateBy {
                openedOfferIds.update { ids ->
                    if (it) ids + id else ids - id
                }
            }
        }
    }

val Promotions.Offer.ad: ForzaAd.WebViewAd
    @Composable get() {
        // The locals are read here because `remember`'s calculation block cannot call composables.
        // Values that change later, such as the locale, do not rebuild the ad.
        val timeProvider = LocalTimeProvider.current
        val buildInfo = LocalBuildInfo.current
        val context = LocalContext.current
        val countryHelper = LocalCountryHelper.current
        val userIdCache = LocalUserIdCache.current

        // Built again only when the offer changes, so the creation time and the substituted URL
        // keep their values while the same offer is shown.
        return remember(this) {
            // A null `analyticsName` falls back to the title and metadata name, so "Cup" with
            // "final" gives "Cup (final)". In the URL, only placeholders that are present are
            // replaced, so "ads/<platform>" on a phone becomes "ads/android_phone".
            ForzaAd.WebViewAd.DefaultWebViewAd(
                EpochTimeMillis(timeProvider.now()),
                analyticsName ?: "$title ($metadataName)",
                operator.orEmpty(),
                false,
                AdPlacement.NoPlacement.Promotion,
                NoOpAdTracker,
                contentUrl
                    .orEmpty()
                    .replace("<apiVersion>", buildInfo.adsApiVersion.toString())
                    .replace("<platform>", if (ContextUtil.isTablet(context)) "android_tablet" else "android_phone")
                    .replace("<locale>", countryHelper.localeString.orEmpty())
                    .replace("<userKey>", userIdCache.id),
                "",
                WebDeepLink.DISPLAY_AD.host,
                "",
                "",
                null,
                "",
                "",
                "",
                Uri.parse(imageUrl.orEmpty()),
                "",
                "",
                "",
                "",
                "",
                "",
                false,
            )
        }
    }

// Mutable state that reads from this state and writes through [set].
private fun <T> State<T>.mutableStateBy(
    set: (T) -> Unit,
) = object : MutableState<T> {

    // The getter reads the source state, so snapshot readers track it. The setter stores nothing
    // itself.
    override var value: T
        get() = this@mutableStateBy.value
        set(value) {
            set(value)
        }

    // Lets callers destructure as `val (value, setValue) = state`.
    override fun component1(): T = this::value.get()

    // The setter reference routes through `value`'s setter and so through `set`.
    override fun component2(): (T) -> Unit = (this::value)::set
}
