package se.velrivik.livescore.domain

/**
 * The charge for a card.
 */
enum class Charge {
    /**
     * Corresponds to a number of disciplinary points.
     */
    DISCIPLINARY_POINTS,

    /**
     * Plain disciplinary reasons.
     */
    DISCIPLINARY_REASONS,

    /**
     * Second yellow for a given match.
     */
    RED_CARD_2ND_YELLOW,

    /**
     * Red card by itself.
     */
    RED_CARD_DIRECT,

    /**
     * We do not know the charge for this card.
     */
    UNKNOWN
}
