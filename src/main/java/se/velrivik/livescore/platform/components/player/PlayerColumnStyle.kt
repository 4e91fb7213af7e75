/*
 * Declares two column styles for a player column, Big and Default.
 */
package se.velrivik.livescore.platform.components.player

enum class PlayerColumnStyle {
    Big,
    Default,
}
