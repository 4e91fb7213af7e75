/*
 * Goal details; each constant serializes under its lowercase SerialName, such as "penalty" or
 * "header".
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zenromex.client.Event.Goal.Detail")
enum class GoalDetail {
    @SerialName("penalty") Penalty,
    @SerialName("own") Own,
    @SerialName("header") Header
}
