package se.velrivik.livescore.domain

/**
 * The strongest card a player has had in a match.
 */
enum class CardStatus {
    NONE,
    YELLOW,
    RED
}
