/*
 * Keeps coupon data as JSON in two SharedPreferences stores, and derives prediction indexes and an
 * ended state from a match. One store holds coupon records keyed by coupon id. The other holds
 * notification records keyed by match id, each listing the coupons that contain that match. Adding
 * a coupon's matches appends its id to each match's record, and removing them drops the id,
 * deleting the record once no coupon is left. Reads return null on any failure, and every write
 * uses commit = true, so writes run synchronously.
 */
package se.velrivik.livescore.ad_system.coupons

import android.content.SharedPreferences
import androidx.core.content.edit
import java.util.UUID
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.datetime.Instant
import kotlinx.serialization.decodeFromString
import se.velrivik.livescore.domain.MatchContract
import se.velrivik.livescore.domain.MatchStatus
import se.velrivik.livescore.domain.StatusDetail
import se.velrivik.livescore.features.extension.jsonIgnoreUnknownKeys
import se.velrivik.livescore.features.extension.putSerializable

/**
 * Decodes every stored value as T and removes the keys whose value passes predicate; values that
 * are not strings or fail to decode are left in place.
 */
@Suppress("NOTHING_TO_INLINE")
private inline fun <reified T> SharedPreferences.removeAll(crossinline predicate: (T) -> Boolean) =
    edit(commit = true) {
        all.forEach { entry ->
            val coupon = runCatching { getString(entry.key, null)?.let { jsonIgnoreUnknownKeys.decodeFromString<T>(it) } }.getOrNull()

            if (coupon != null && predicate(coupon)) remove(entry.key)
        }
    }

/**
 * The outer runCatching absorbs the ClassCastException getString throws for a non-string value,
 * and the inner one absorbs malformed JSON, so both cases yield null.
 */
internal fun SharedPreferences.getCouponRecord(key: String) =
    runCatching {
        getString(key, null)?.let {
            runCatching { jsonIgnoreUnknownKeys.decodeFromString<CouponRecord>(it) }.getOrNull()
        }
    }.getOrNull()

internal fun SharedPreferences.addCouponRecord(record: CouponRecord) =
    edit(commit = true) {
        putSerializable(record.id, record)
    }

/**
 * Tries every key in the store and keeps only the values that decode as CouponRecord, so
 * unreadable entries are skipped rather than failing the whole list.
 */
internal fun SharedPreferences.getCouponRecords() =
    buildList {
        all.forEach { (key, _) ->
            getCouponRecord(key=key)?.let { add(it) }
        }
    }

internal fun SharedPreferences.removeCouponRecords(records: List<CouponRecord>) =
    edit(commit = true) {
        records.forEach { remove(it.id) }
    }

internal fun SharedPreferences.getCouponNotificationRecord(matchId: Long) =
    runCatching {
        getString(matchId.toString(), null)?.let {
            runCatching { jsonIgnoreUnknownKeys.decodeFromString<CouponNotificationRecord>(it) }.getOrNull()
        }
    }.getOrNull()

internal fun SharedPreferences.addCouponNotificationRecords(matches: CouponMatches) =
    edit(commit = true) {
        val couponId = matches.couponId

        // Each match's record keeps the coupon ids already stored and adds this coupon's id.
        // expiresAt is kickoff plus one day, so a kickoff at 1,000 ms expires at 86,401,000 ms.
        matches.matchesOrdered.forEach { (match) ->
            putSerializable(
                key=match.id.toString(),
                value=CouponNotificationRecord(
                    matchId=match.id,
                    couponIds=(getCouponNotificationRecord(matchId=match.id)?.couponIds.orEmpty() + couponId),
                    expiresAt=(
                        Instant.fromEpochMilliseconds(epochMilliseconds=match.kickoffAtInMs) +
                            1.toDuration(DurationUnit.DAYS)
                    )
                )
            )
        }
    }

internal fun SharedPreferences.removeCouponNotificationRecords(matches: CouponMatches) =
    edit(commit = true) {
        val couponId = matches.couponId

        matches.matchesOrdered.forEach { (match) ->
            val key = match.id.toString()

            getCouponNotificationRecord(matchId=match.id)?.also { record ->
                if (record.couponIds.contains(element=couponId)) {
                    /**
                     * If this coupon was the match's only one, the key is deleted; otherwise the
                     * record is rewritten without it and expiresAt is recomputed from the current
                     * kickoff. A missing record or an absent coupon id changes nothing.
                     */
                    if (record.couponIds.size == 1) remove(key)
                    else putSerializable(
                        key=key,
                        value=CouponNotificationRecord(
                            matchId=match.id,
                            couponIds=(record.couponIds - couponId),
                            expiresAt=(
                                Instant.fromEpochMilliseconds(
                                    epochMilliseconds=match.kickoffAtInMs
                                ) + 1.toDuration(DurationUnit.DAYS)
                            )
                        )
                    )
                }
            }
        }
    }

/**
 * True for a coupon with no matches, or when every match has at least one selected index; a match
 * absent from the map or mapped to an empty value counts as incomplete.
 */
val CouponRecord.areSelectedPredictionsComplete
    get() = remote.coupon.matches.isEmpty() ||
        remote.coupon.matches.all { !selectedPredictionIndexesByMatchId[it.matchId].isNullOrEmpty() }

val CouponRecord.id
    get() = remote.coupon.id

/**
 * The name-based UUID of the id's bytes keeps the upper 64 bits, so the same id always maps to the
 * same Long, though two ids can share one.
 */
fun CouponRecord.idAsLong() =
    UUID.nameUUIDFromBytes(id.toByteArray()).mostSignificantBits

/**
 * Null without a current score; otherwise home win 0, draw 1, away win 2, so 2–1 gives 0 and 0–3
 * gives 2.
 */
val MatchContract.matchResultPredictionIndex: Int?
    get() = score?.current?.let { current ->
        when {
            current.home == current.away -> 1 // X
            current.home < current.away -> 2 // 2
            else -> 0 // 1
        }
    }

/**
 * Total goals capped at goals: with goals = 3, a 2–2 score gives 3 and 1–0 gives 1.
 */
fun MatchContract.totalGoalsPredictionIndex(goals: Int) =
    score?.current?.let { current ->
        minOf(a=(current.home + current.away), b=goals)
    }

/**
 * A match counts as ended when its status is AFTER, or when it is still BEFORE but postponed,
 * cancelled, suspended or abandoned.
 */
internal val MatchContract.hasEnded
    get() = status == MatchStatus.AFTER ||
        (
            status == MatchStatus.BEFORE &&
                setOf(
                    StatusDetail.POSTPONED,
                    StatusDetail.CANCELLED,
                    StatusDetail.SUSPENDED,
                    StatusDetail.ABANDONED
                ).contains(element=statusDetail)
        )
