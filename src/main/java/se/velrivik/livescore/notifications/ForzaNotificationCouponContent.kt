/*
 * Builds coupon lines for a match push from its data map, returning null whenever nothing should
 * be shown. For the goal topic, it lists each coupon's chosen predictions for the match. For
 * end_of_match, it fetches the match info, derives the final result in the same label format as
 * the predictions, and keeps only coupons whose predictions contain that result, adding the game
 * icon. getPredictions and getResult must label outcomes identically, because the win check
 * compares strings.
 */
package se.velrivik.livescore.notifications

import android.content.Context
import java.util.concurrent.TimeUnit
import se.velrivik.livescore.ad_system.coupons.CouponRecord
import se.velrivik.livescore.ad_system.coupons.CouponsService
import se.velrivik.livescore.ad_system.coupons.model.Coupon
import se.velrivik.livescore.domain.MatchInfo
import se.velrivik.livescore.model.remote.data_source.MultiballDataSource
import se.velrivik.livescore.multiball.api.model.mappers.toDomain

/**
 * Holds one coupon line: the formatted text plus an image URL, which is set only for end-of-match
 * wins.
 */
data class ForzaNotificationCouponContent(
    val text: String,
    val imageUrl: String?
)

internal fun getCouponsContent(
    context: Context,
    showNotificationContent: Boolean,
    couponsService: CouponsService,
    multiballDataSource: MultiballDataSource,
    data: Map<String, String>
): List<ForzaNotificationCouponContent>? {
    if (!showNotificationContent) return null

    /**
     * A non-numeric id makes toLong throw here, outside the try block.
     */
    val matchId = data["id"]?.toLong() ?: return null
    val topic = data["topic"] ?: return null

    if (!(topic == "goal" || topic == "end_of_match")) return null

    val coupons = couponsService.getCouponsRecordsWithNotifications(matchId)

    if (coupons.isEmpty()) {
        return null
    }

    return when (topic) {
        "goal" ->
            coupons.mapNotNull {
                // A coupon with no selection for this match, no type or an empty selection
                // produces no line.
                val predictions = getPredictions(it, context, matchId) ?: return@mapNotNull null
                if (predictions.isEmpty()) return@mapNotNull null
                val text = context.getString(
                    R.string.coupon_notification_prediction_message,
                    it.remote.coupon.name.capitalizeFirstChar(),
                    predictions.joinToString(",")
                )
                ForzaNotificationCouponContent(text, null)
            }
        "end_of_match" -> {
            try {
                // Blocks for up to 10 seconds waiting for the first emission. A timeout or any
                // other exception in this branch makes the whole result null.
                val matchInfospace =
                    multiballDataSource.getMatchInfo(matchId).timeout(10, TimeUnit.SECONDS).blockingFirst()
                val matchInfo =
                    matchInfospace.data.toDomain(matchInfospace.urlTemplates.baseUrl, matchInfospace.urlTemplates.imageTemplates)
                coupons.mapNotNull {
                    val predictions = getPredictions(it, context, matchId) ?: return@mapNotNull null
                    val result = getResult(it, context, matchInfo) ?: return@mapNotNull null
                    // Example: predictions 1 and X with a final score of 2–2, which reads X, keep
                    // the coupon as a win.
                    if (predictions.isEmpty() || !predictions.contains(result)) return@mapNotNull null
                    ForzaNotificationCouponContent(
                        context.getString(
                            R.string.coupon_notification_win_message,
                            it.remote.coupon.name.capitalizeFirstChar(), result
                        ), it.remote.gameIconUrl
                    )
                }
            } catch (e: Exception) {
                null
            }
        }
        else -> null
    }
}

private fun getPredictions(couponRecord: CouponRecord, context: Context, matchId: Long): List<String>? {
    val predictionIndexes = couponRecord.selectedPredictionIndexesByMatchId[matchId] ?: return null

    return when (couponRecord.remote.coupon.type ?: return null) {
        // Indexes 0, 1 and 2 become 1, X and 2. For example, a selection of 2 and 0 sorts to 0, 2
        // and reads 1, 2.
        Coupon.Type.MACH_RESULT -> predictionIndexes.sorted().map {
            when (it) {
                0 -> "1"
                1 -> "X"
                2 -> "2"
                else -> it.toString()
            }
        }
        Coupon.Type.TOTAL_GOALS -> {
            val couponMatch = couponRecord.remote.coupon.matches.firstOrNull { it.matchId == matchId } ?: return null
            val predictions = couponMatch.predictions ?: return null
            // The last prediction index stands for that many goals or more. With four predictions
            // maxIndex is 3, so indexes 0 and 3 read 0 and the more-than-3 string.
            val maxIndex = predictions.size -1
            predictionIndexes.sorted().map {
                if(it < maxIndex) it.toString() else context.getString(R.string.game_coupon_more_than_n, maxIndex)
            }
        }

    }
}

private fun getResult(couponRecord: CouponRecord, context: Context, matchInfo: MatchInfo): String? {
    return when (couponRecord.remote.coupon.type ?: return null) {
        Coupon.Type.MACH_RESULT -> {
            val score = matchInfo.score?.current ?: return null
            // A home win reads 1, a draw X and an away win 2. For example, home 2 and away 1 gives
            // 1.
            if (score.away < score.home) "1"
            else if (score.away == score.home) "X"
            else "2"
        }
        Coupon.Type.TOTAL_GOALS -> {
            val score = matchInfo.score?.current ?: return null
            val couponMatch = couponRecord.remote.coupon.matches.firstOrNull { it.matchId == matchInfo.id } ?: return null
            val predictions = couponMatch.predictions ?: return null
            val result = score.home + score.away
            val maxIndex = predictions.size -1
            // Totals at or above maxIndex collapse to the same more-than string as the last
            // prediction. So 5 goals with four predictions matches index 3.
            if(result < maxIndex) result.toString() else context.getString(R.string.game_coupon_more_than_n, maxIndex)
        }
    }

}

/**
 * Only a lowercase first character is changed, so weekly becomes Weekly.
 */
private fun String.capitalizeFirstChar() = replaceFirstChar {
    if (it.isLowerCase()) it.titlecaseChar() else it
}
