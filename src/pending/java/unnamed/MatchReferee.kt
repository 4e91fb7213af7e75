/*
 * A serializable referee entry that keeps the role as a raw string and turns it into a RefereeRole
 * when asked; a null role or any unlisted string becomes Unknown.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class MatchReferee(
    private val roleRaw: String? = null,
    val referee: RefereeInfo,
) {
    fun parseRole(): RefereeRole = when (roleRaw) {
        "main" -> RefereeRole.Main
        "fourth_official" -> RefereeRole.FourthOfficial
        "assistant_1" -> RefereeRole.Assistant1
        "assistant_2" -> RefereeRole.Assistant2
        "assistant_var" -> RefereeRole.AssistantVar
        "var" -> RefereeRole.Var
        else -> RefereeRole.Unknown
    }
}
