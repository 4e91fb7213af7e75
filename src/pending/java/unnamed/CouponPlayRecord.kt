/*
 * Serializable record of one coupon play: required id plus optional number, per-match selections,
 * flags and submission status.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
public data class CouponPlayRecord(
    val id: String,

    val number: Int? = null,

    val selectedIndexesByMatchId: Map<String, String?> = emptyMap(),

    val hasNotifications: Boolean = false,

    val isSubmitted: Boolean? = null,

    val submissionStatus: SubmitStatus = SubmitStatus.NotSubmitted,
)
