/*
 * Serializable record of seventeen Variant values: pitch, live and hide with their on-state and
 * variant forms, yellow and red cards, three outcomes with an on-outcome, and images.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class Domain
(
    val pitch : Variant,
    val live : Variant,
    val hide : Variant,
    val onPitch : Variant,
    val onLive : Variant,
    val onHide : Variant,

    val pitchVariant : Variant,
    val liveVariant : Variant,
    val hideVariant : Variant,

    val cardYellow : Variant,
    val cardRed : Variant,

    val outcomePositive : Variant,
    val outcomeNeutral : Variant,
    val outcomeNegative : Variant,
    val onOutcome : Variant,

    val onImage : Variant,
    val onImageVariant : Variant,
)
