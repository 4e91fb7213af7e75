package unnamed

import io.intercom.android.sdk.models.Weight

/**
 * Represents a segment of text within an event label.
 *
 * @property text The text content of the segment
 * @property weight The weight of this segment
 */
data class EventLabelSegment(
    val text: String,
    val weight: Weight?,
)
