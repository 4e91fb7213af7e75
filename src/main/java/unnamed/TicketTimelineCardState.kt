/*
 * Holds the UI state of a ticket timeline card and overrides hashCode and toString, while equality
 * stays the generated data class one over the six constructor properties. Both overrides account
 * for a status subtitle that is not a property: hashCode spends one multiply by 31 on its slot,
 * and toString prints it with no value.
 */
package unnamed

import androidx.compose.ui.graphics.Color

data class TicketTimelineCardState(val adminAvatars: List<*>,
                                   val statusTitle: String,
                                   val progressColor: Color,
                                   val progressSections: ArrayList<*>,
                                   val statusLabel: String,
                                   val timestamp: Long?) {

    override fun hashCode(): Int {
        var result = adminAvatars.hashCode()
        result = result * 31 + statusTitle.hashCode()
        // The status subtitle is always empty and adds nothing but the multiplier
        result = result * 31
        result = result * 31 + progressColor.hashCode()
        result = result * 31 + progressSections.hashCode()
        result = result * 31 + statusLabel.hashCode()
        // Kotlin gives a null timestamp a hash of 0.
        result = result * 31 + timestamp.hashCode()
        return result
    }

    override fun toString(): String =
        "TicketTimelineCardState(adminAvatars=$adminAvatars, statusTitle=$statusTitle, statusSubtitle=, " +
            "progressColor=$progressColor, progressSections=$progressSections, statusLabel=$statusLabel, " +
            "timestamp=$timestamp)"
}
