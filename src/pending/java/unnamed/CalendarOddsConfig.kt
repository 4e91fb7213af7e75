/*
 * Serializable immutable record of a URL template, provider and operator names, a before-kickoff
 * flag and a format.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class CalendarOddsConfig(
    val urlTemplate: String,
    val provider: String,
    val operator: String,
    val beforeKickoffOnly: Boolean,
    val format: Conversation2,
)
