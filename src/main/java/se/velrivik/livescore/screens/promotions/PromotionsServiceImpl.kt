/*
 * Loads the promotion offers for the user's country and keeps them filtered by validity and by
 * whether betting is allowed. It exposes the offers, the read and opened offer ids and a badge
 * flag as state flows. The init coroutine first seeds the id flows from SharedPreferences. Then,
 * on each betting-allowed emission, it republishes the filtered offers and prunes the stored ids
 * to offers that are still shown. Separate collectors write later changes of showBadge,
 * readOfferIds and openedOfferIds back to the preferences on the IO dispatcher.
 */
package se.velrivik.livescore.screens.promotions

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.datetime.Instant
import se.velrivik.livescore.coroutines.CoroutineDispatchers
import se.velrivik.livescore.features.model.Promotions
import se.velrivik.livescore.features.model.getText
import se.velrivik.livescore.features.remote.RemoteFeatures
import se.velrivik.livescore.multiball.persistence.data_settings.BettingSettings
import se.velrivik.livescore.time.TimeProvider
import se.velrivik.livescore.utils.locale.CountryHelper

class PromotionsServiceImpl(
    bettingSettings: BettingSettings,
    settings: SharedPreferences,
    scope: CoroutineScope,
    dispatchers: CoroutineDispatchers,
    countryHelper: CountryHelper,
    timeProvider: TimeProvider,
    remoteFeatures: RemoteFeatures
) : PromotionsService {

    private val hasPromotionNotificationDelegate = SharedPreferenceDelegate(
        preferences = settings,
        key = "settings.hasPromotionNotification",
        defaultValue = true,
        type = Boolean::class
    )
    private val readOfferIdsDelegate = ReadOfferIdsPreferenceDelegate(
        preferences = settings,
        key = "promotions.readOfferIds",
        defaultValue =  setOf()
    )
    private val openedOfferIdsDelegate = OpenedOfferIdsPreferenceDelegate(
        preferences = settings,
        key = "promotions.openedOfferIds",
        defaultValue =  setOf()
    )
    /**
     * Each assignment to these delegated properties commits to SharedPreferences synchronously, so
     * below they are assigned only from code running on the IO dispatcher.
     */
    private var hasPromotionNotificationPreference: Boolean by hasPromotionNotificationDelegate
    private var readOfferIdsPreference: Set<Long> by readOfferIdsDelegate
    private var openedOfferIdsPreference: Set<Long> by openedOfferIdsDelegate

    /**
     * These flows start with empty defaults and are filled by the init coroutine. Any later change
     * to the badge or id flows is persisted by the collectors set up in init.
     */
    override val promotions: MutableStateFlow<Promotions> = MutableStateFlow(Promotions())
    override val promotionsLegalsText: MutableStateFlow<String> = MutableStateFlow("")
    override val showBadge: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val readOfferIds = MutableStateFlow<Set<Long>>(emptySet())
    override val openedOfferIds = MutableStateFlow<Set<Long>>(emptySet())

    init {
        scope.launch(dispatchers.io) {
            countryHelper.countryCode.let { countryCode ->
                countryHelper.appLanguage.let { localeCode ->
                    val now = Instant.fromEpochMilliseconds(timeProvider.now())
                    // The remote promotions and the current time are read once here, so every
                    // later betting-allowed emission judges validity against this single snapshot.
                    // An unknown country code yields an empty Promotions.
                    val allPromotions = remoteFeatures.promotionsMarkets.value.promotionsByCountryCode[countryCode] ?: Promotions()
                    // Stored ids are merged into what the flow already holds instead of replacing
                    // it, so ids added before this point are kept.
                    readOfferIds.update { it + readOfferIdsPreference }
                    openedOfferIds.update { it + openedOfferIdsPreference }

                    // This collector runs in the init coroutine's scope, so filtering reruns on
                    // every betting-allowed emission for as long as that scope lives.
                    bettingSettings.isBettingAllowedFlow.onEach { bettingAllowed ->
                        val filteredPromotions = Promotions(
                            allPromotions.offers
                                .filter { offer ->
                                    offer.isValid(
                                        now = now,
                                        includingBetting = bettingAllowed,
                                    )
                                },
                            footer = allPromotions.footer
                        )
                        val filteredOfferIds = filteredPromotions.offers.map { it.id }.toSet()
                        promotions.value = filteredPromotions

                        // Ids of offers no longer shown are dropped: read {1, 4} with shown offers
                        // {1, 2, 3} becomes {1}. The pruned set is then written straight to
                        // preferences.
                        val newReadOfferIds = readOfferIds.updateAndGet { ids ->
                            ids.filter { it in filteredOfferIds }
                                .toSet()
                        }
                        readOfferIdsPreference = newReadOfferIds

                        val newOpenedOfferIds = openedOfferIds.updateAndGet { ids ->
                            ids.filter { it in filteredOfferIds }
                                .toSet()
                        }
                        openedOfferIdsPreference = newOpenedOfferIds
                    }.launchIn(this)

                    // A missing country or language code is passed to getText as an empty string.
                    promotionsLegalsText.value = remoteFeatures.promotionsLegals.value.getText(countryCode.orEmpty(), localeCode.orEmpty())
                }
            }
            showBadge.value = hasPromotionNotificationPreference
        }

        // drop(1) skips each StateFlow's initial default, so that false or an empty set is not
        // written over the stored preference before that preference has been loaded.
        showBadge
            .drop(1)
            .onEach { value -> withContext(dispatchers.io) { hasPromotionNotificationPreference = value } }
            .launchIn(scope)

        readOfferIds
            .drop(1)
            .onEach { value -> withContext(dispatchers.io) { readOfferIdsPreference = value } }
            .launchIn(scope)

        openedOfferIds
            .drop(1)
            .onEach { value -> withContext(dispatchers.io) { openedOfferIdsPreference = value } }
            .launchIn(scope)
    }

    /**
     * Counts shown offers whose id is not in the read set. Offers {1, 2, 3} with read {2, 5} leave
     * [1, 3], so the count is 2; read ids that are no longer shown are ignored. The flow is built
     * on first access and recomputes whenever either source emits.
     */
    override val unreadOffersCount: Flow<Int> by lazy {
        promotions
            .combine(readOfferIds) { p, r ->
                val unreadOfferIds = p.offers.map { it.id } - r
                unreadOfferIds.size
            }
    }
}
