/*
 * Keeps per-coupon state for the app by combining records saved in SharedPreferences with a coupon
 * list fetched over HTTP, and exposes them as a map of per-coupon state flows. At startup it
 * prunes old records, publishes the rest, starts a collector over the map, fetches remote coupons,
 * and then purges expired notification records. Each fetch merges into the same flows and writes
 * the merged record back to preferences. Match lists come from the multiball service through an
 * in-memory cache that serves the last good value when a load fails. Switching notifications for a
 * coupon adds or removes per-match notification records and subscriptions.
 */
package se.velrivik.livescore.ad_system.coupons

import android.content.SharedPreferences
import java.util.concurrent.ConcurrentHashMap
import androidx.core.content.edit
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlin.time.Duration.Companion.days
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import okhttp3.OkHttpClient
import se.velrivik.livescore.ad_system.coupons.model.CouponsResponse
import se.velrivik.livescore.domain.NotificationEntityMapper
import se.velrivik.livescore.domain.NotificationSelection
import se.velrivik.livescore.domain.notifications.NotificationCategory
import se.velrivik.livescore.domain.notifications.NotificationStatus
import se.velrivik.livescore.features.extension.jsonIgnoreUnknownKeys
import se.velrivik.livescore.features.remote.RemoteFeatures
import se.velrivik.livescore.multiball.api.MultiballService
import se.velrivik.livescore.notifications.NotificationSubscriptionRepository
import se.velrivik.livescore.utils.locale.CountryHelper

internal class CouponsServiceImpl(
    okHttpBuilder: OkHttpClient.Builder,
    private val scope: CoroutineScope,
    private val remoteFeatures: RemoteFeatures,
    private val countryHelper: CountryHelper,
    internal val multiballService: MultiballService,
    internal val couponRecordsPreferences: SharedPreferences,
    private val couponNotificationRecordsPreferences: SharedPreferences,
    private val notificationSubscriptionRepository: NotificationSubscriptionRepository,
) : CouponsService {

    /**
     * The client is built from the injected builder only on first access, which happens during the
     * first remote coupon fetch.
     */
    private val lazyHttpClient = lazy { okHttpBuilder.createHttpClient() }
    private val httpClient get() = lazyHttpClient.value

    /**
     * Keyed by coupon id. Each record sits in its own flow, so one coupon can change without
     * replacing the map. The outer map is replaced only when an id is added.
     */
    private val couponRecordsFlow = MutableStateFlow<Map<String, MutableStateFlow<CouponRecord>>>(mapOf())

    private val matchesCache = Cache<String, CouponMatches>()

    init {
        scope.launch(Dispatchers.IO) {
            val now = Clock.System.now()
            val couponRecords = couponRecordsPreferences.getCouponRecords()
            // Records that were never submitted are dropped one week after the coupon closed.
            val recentCouponRecords = couponRecords.filterTo(mutableListOf()) {
                it.isSubmitted || now < it.remote.coupon.closesAt + 7.days
            }
            // These are deleted from preferences so they are not loaded again on the next start.
            val outdatedCouponRecords = couponRecords.filterTo(mutableListOf()) { it !in recentCouponRecords }
            couponRecordsPreferences.removeCouponRecords(outdatedCouponRecords)
            // The map is still empty at this point, so every kept record gets a new flow and the
            // merge lambda only ever sees a null old record.
            couponRecordsFlow.merge(recentCouponRecords) { _, newCouponRecord -> newCouponRecord }
            // Collection starts before the fetch below, so fetched records are observed. Each time
            // the map value changes, flatMapLatest cancels the flow built from the previous map.
            couponRecordsFlow.flatMapLatest { it.couponsFlatMapLatest(this@CouponsServiceImpl) }.launchIn(this)

            // Failures are dropped because only the success branch is handled, so startup
            // continues with the stored records alone.
            fetchCouponRecordsAndStore()

            // Removes the coupon notification records that have expired.
            couponNotificationRecordsPreferences.edit(commit = true) {
                couponNotificationRecordsPreferences.all.keys.forEach { couponNotificationRecordId ->
                    val couponNotificationRecord = try {
                        couponNotificationRecordsPreferences.getString(couponNotificationRecordId, null)
                            ?.let { jsonIgnoreUnknownKeys.decodeFromString<CouponNotificationRecord>(it) }
                    } catch (e: Exception) {
                        null
                    }
                    // A record that is missing or cannot be decoded is kept, not removed. A record
                    // is deleted once expiresAt is at or before now.
                    if ((couponNotificationRecord?.expiresAt ?: return@forEach) <= now) {
                        remove(couponNotificationRecordId)
                    }
                }
            }
        }
    }

    /**
     * Reads only the cache and never loads. It fails if this coupon's matches have never been
     * loaded successfully.
     */
    override fun getCouponMatches(couponId: String): Result<CouponMatches> = matchesCache.get(couponId)

    /**
     * Always loads fresh matches. The cache is used only when that load throws.
     */
    override suspend fun fetchCouponMatches(couponRecord: CouponRecord): Result<CouponMatches> = withContext(Dispatchers.IO) {
        matchesCache.get(couponRecord.id) {
            couponRecord.fetchCouponMatchesValue(multiballService)
        }
    }

    private suspend fun fetchCouponRecords(): Result<List<CouponRecord>> = withContext(Dispatchers.IO) {
        runCatching {
            with(remoteFeatures.coupons.value) {
                // A market mismatch or a missing URL gives a successful empty list, not a failure.
                // Network and parsing errors become a failed Result.
                if (market != countryHelper.countryCode) return@withContext runCatching { emptyList() }
                val couponsUrl = couponsUrl ?: return@withContext runCatching { emptyList() }
                val submitUrlTemplate = submitUrlTemplate ?: return@withContext runCatching { emptyList() }
                val response = httpClient.get(urlString = couponsUrl) {
                    contentType(ContentType.Application.Json)
                }.body<CouponsResponse>()
                response.coupons.map {
                    // gameIndex is the position of the coupon's name in the key order of
                    // gameByName, or -1 if the name is absent. For keys [a, b] and name b, it is
                    // 1.
                    val game = gameByName[it.name]
                    CouponRecord(
                        remote = CouponRecord.Remote(
                            coupon = it,
                            calendarLegalText = calendarLegalText,
                            legalImageUrl = legalImageUrl,
                            operator = operator,
                            submitUrl = submitUrlTemplate.replace("<coupon_id>", it.id),
                            gameIndex = gameByName.keys.indexOf(it.name),
                            gameIconUrl = game?.iconUrl,
                            gameFooterImageUrl = game?.footerImageUrl,
                            gameClickUrl = game?.clickUrl,
                        ),
                    )
                }
            }
        }
    }

    private suspend fun fetchCouponRecordsAndStore() {
        fetchCouponRecords()
            .onSuccess { couponRecords ->
                couponRecordsFlow.merge(couponRecords) { oldCouponRecord, newCouponRecord ->
                    val couponRecord = oldCouponRecord?.copy(remote = newCouponRecord.remote) ?: newCouponRecord
                    // The lambda can run again when merge retries, so the same record may be
                    // written to preferences more than once.
                    couponRecordsPreferences.edit {
                        putString(couponRecord.id, jsonIgnoreUnknownKeys.encodeToString(couponRecord))
                    }
                    couponRecord
                }
            }
    }

    /**
     * Optimistic lock-free update. Flows for known ids are updated in place through their own
     * compare-and-set loop. Unknown ids get a new flow in a copy of the map. The copy is published
     * only if the map is unchanged; otherwise the whole pass reruns on the current value.
     */
    private fun MutableStateFlow<Map<String, MutableStateFlow<CouponRecord>>>.merge(
        couponRecords: List<CouponRecord>,
        couponRecordMerge: (old: CouponRecord?, new: CouponRecord) -> CouponRecord,
    ) {
        while (true) {
            val old = value
            val new = old.toMutableMap()
            couponRecords.forEach { newCouponRecord ->
                val id = newCouponRecord.id

                val oldCouponRecordFlow = new[id]
                if (oldCouponRecordFlow == null) {
                    new[id] = MutableStateFlow(couponRecordMerge(null, newCouponRecord))
                } else {
                    while (true) {
                        val old = oldCouponRecordFlow.value
                        val new = couponRecordMerge(old, newCouponRecord)
                        if (oldCouponRecordFlow.compareAndSet(old, new)) break
                    }
                }
            }
            if (compareAndSet(old, new)) break
        }
    }

    /**
     * Uses only cached matches, so nothing happens until fetchCouponMatches has succeeded for this
     * coupon.
     */
    internal fun updateCouponNotifications(couponRecord: CouponRecord) {
        getCouponMatches(couponRecord.id)
            .onSuccess { matches ->
                if (couponRecord.areNotificationsEnabled) {
                    couponNotificationRecordsPreferences.addCouponNotificationRecords(matches)
                    // Each match is keyed by the first part of its pair and subscribed with goal
                    // and end-of-match categories, unmuted.
                    notificationSubscriptionRepository.addNotificationsForSelections(
                        selections = matches.matchesOrdered
                            .map {
                                NotificationSelection.WithStatus.Customize(
                                    entity = with(NotificationEntityMapper) { it.first.toNotificationEntity(NotificationStatus.CUSTOMIZE) },
                                    muted = false,
                                    categories = listOf(
                                        NotificationCategory.GOAL,
                                        NotificationCategory.END_OF_MATCH,
                                    ),
                                )
                            },
                    ).subscribe()
                } else {
                    // When notifications are disabled, the stored records are removed and every
                    // notification for each match entity is cleared.
                    couponNotificationRecordsPreferences.removeCouponNotificationRecords(matches)
                    matches.matchesOrdered
                        .map { with(NotificationEntityMapper) { it.first.toNotificationEntity() } }
                        .forEach { notificationSubscriptionRepository.removeAllNotificationsForEntities(it).subscribe() }
                }
            }
    }

    /**
     * A refresh is launched without waiting. The returned flow shows the fetched records when the
     * merge completes.
     */
    override fun getCouponRecordFlowByCouponId(refresh: Boolean): StateFlow<Map<String, MutableStateFlow<CouponRecord>>> {
        if (refresh) scope.launch { fetchCouponRecordsAndStore() }
        return couponRecordsFlow
    }

    /**
     * Reads persisted records rather than the in-memory flows. Ids without a stored record are
     * skipped, and the results are ordered by closing time, earliest first.
     */
    override fun getCouponsRecordsWithNotifications(matchId: Long): List<CouponRecord> =
        couponNotificationRecordsPreferences.getCouponNotificationRecord(matchId)?.let { couponNotificationRecord ->
            couponNotificationRecord.couponIds.mapNotNull(couponRecordsPreferences::getCouponRecord).sortedBy { it.remote.coupon.closesAt }
        }.orEmpty()

    override fun setCouponNotificationsEnabled(couponId: String, notificationsEnabled: Boolean) {
        // No-op if the id is not in the map. Only the in-memory flow is changed here.
        couponRecordsFlow.value[couponId]?.update { it.copy(areNotificationsEnabled = notificationsEnabled) }
    }

    /**
     * Values live in a ConcurrentHashMap. The mutex serialises writes only, and reads take no
     * lock.
     */
    private inner class Cache<Id, Value> {

        private val values: MutableMap<Id, Value> = ConcurrentHashMap()
        private val mutex = Mutex()

        // Falls back to the last cached value when loading a new one fails.
        suspend fun get(id: Id, getValue: suspend Id.() -> Value): Result<Value> {
            val result = runCatching {
                val value = id.getValue()
                mutex.withLock { values[id] = value }
                value
            }

            return when {
                // A failed load returns the cached value if present. Otherwise it returns a
                // failure carrying an IllegalStateException.
                result.isFailure -> runCatching { values.getOrElse(id) { error("No cached value.") } }
                else -> result
            }
        }

        fun get(id: Id): Result<Value> = runCatching { values.getOrElse(id) { error("No cached value.") } }
    }
}
