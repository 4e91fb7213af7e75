/*
 * Serializable two-value enum whose constants are written and read as the strings "crossbar" and
 * "post".
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zenromex.client.Event.MissedGoal.Detail")
public enum class MissedGoalDetail {
    @SerialName("crossbar") Crossbar,
    @SerialName("post") Post
}
