package unnamed

import kotlinx.serialization.Serializable

/**
 * Configuration of ad spaces in the UI.
 */
@Serializable internal data class AdSpaceConfig(
    val matchEventGoals: Map<Int, Int> = mapOf(),
    val tournamentFooters: Map<Int, Int> = mapOf(),
)
