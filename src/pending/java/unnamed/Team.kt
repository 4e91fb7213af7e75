/*
 * Serializable team record implementing FlowRef; only id, name and region are required, and the
 * rest have defaults.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class Team(
    override val id: FollowedTeam,
    val name: String,
    val abbreviation: String? = null,
    val sex: Gender? = null,
    val ageGroup: Int? = null,
    val isNational: Boolean = false,
    val mainColor: List<String>? = emptyList(),
    val region: Region,
    val analytics: Analytics? = null
) : FlowRef
