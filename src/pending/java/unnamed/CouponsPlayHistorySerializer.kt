package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Play history of a user's coupons.
 */
@Serializable
@SerialName("com.zenromex.User.CouponsPlayHistory")
data class CouponsPlayHistory(
    @SerialName("record_by_id")
    val record: Map<Int, PluginVersion> = mapOf(),
    @SerialName("count_by_name")
    val count: Map<String?, Int> = mapOf(),
    @SerialName("expert_record_by_id")
    val expertRecord: Map<Int, PluginVersion?> = mapOf(),
)
