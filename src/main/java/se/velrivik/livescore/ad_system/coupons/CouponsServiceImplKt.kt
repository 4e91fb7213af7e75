package se.velrivik.livescore.ad_system.coupons

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx2.awaitFirst
import okhttp3.OkHttpClient
import se.velrivik.livescore.features.extension.jsonIgnoreUnknownKeys
import se.velrivik.livescore.multiball.api.MultiballService
import se.velrivik.livescore.multiball.api.model.mappers.toDomain

/**
 * The coupons client: JSON bodies decoded with unknown keys skipped; non-2xx responses throw.
 */
internal fun OkHttpClient.Builder.createHttpClient() =
    HttpClient(OkHttp) {
        engine {
            preconfigured = build()
        }
        install(ContentNegotiation) {
            json(jsonIgnoreUnknownKeys)
        }
        expectSuccess = true
    }

/**
 * Stores each change of a coupon record (selections, submission, notifications) and applies its
 * notification setting when that changes. The value a flow holds when collected is already stored.
 */
internal fun Map<String, MutableStateFlow<CouponRecord>>.couponsFlatMapLatest(service: CouponsServiceImpl): Flow<CouponRecord> =
    values.map { couponRecordFlow ->
        var previous = couponRecordFlow.value
        couponRecordFlow.onEach { couponRecord ->
            if (couponRecord != previous) {
                service.couponRecordsPreferences.addCouponRecord(couponRecord)
                if (couponRecord.areNotificationsEnabled != previous.areNotificationsEnabled) {
                    service.updateCouponNotifications(couponRecord)
                }
                previous = couponRecord
            }
        }
    }.merge()

/**
 * The coupon's matches in the coupon's order, each with its coupon entry; ids the server does not
 * return are left out.
 */
internal suspend fun CouponRecord.fetchCouponMatchesValue(multiballService: MultiballService): CouponMatches {
    val couponMatches = remote.coupon.matches.sortedBy { it.index }
    val response = multiballService.getMatches(couponMatches.joinToString(",") { it.matchId.toString() }).awaitFirst()
    val matches = response.data.map { it.toDomain(response.urlTemplates.baseUrl, response.urlTemplates.imageTemplates) }
    val matchesOrdered = couponMatches.mapNotNull { couponMatch ->
        matches.firstOrNull { it.id == couponMatch.matchId }?.let { it to couponMatch }
    }
    return CouponMatches(
        couponId = id,
        matchesOrdered = matchesOrdered,
        matchesHaveEnded = matchesOrdered.all { it.first.hasEnded },
    )
}
