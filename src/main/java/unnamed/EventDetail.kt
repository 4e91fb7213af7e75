/*
 * Lists event detail kinds, each encoded to and decoded from a lowercase snake_case string by
 * kotlinx.serialization.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An explicit serial name keeps the descriptor name the same even if the Kotlin class is renamed.
 */
@Serializable
@SerialName("com.zenromex.client.EventSerializer.Detail")
enum class EventDetail {
    @SerialName("penalty") Penalty,
    @SerialName("header") Header,
    @SerialName("own") Own,
    @SerialName("post") Post,
    @SerialName("crossbar") Crossbar,
    @SerialName("yellow") Yellow,
    @SerialName("yellow_red") YellowRed,
    @SerialName("red") Red,
    @SerialName("goal") Goal,
    @SerialName("red_card") RedCard,
    @SerialName("no_red_card") NoRedCard,
    @SerialName("no_goal") NoGoal,
    @SerialName("no_penalty") NoPenalty,
}
