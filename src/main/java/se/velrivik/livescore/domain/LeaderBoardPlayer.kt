/*
 * Pairs a player with a leaderboard rank and value, and exposes display fields read from that
 * player.
 */
package se.velrivik.livescore.domain

data class LeaderBoardPlayer(
    val rank: Int,
    val value: Int,
    val player: Player,
    val team: Team?,
    val odds: Double? = null
) {
    val id = player.id
    /**
     * Uses the nickname when present; otherwise joins first and last name with a space.
     */
    val name = player.nickName ?: "${player.firstName} ${player.lastName}"
    val region = player.region
    /**
     * Empty string when the player has no photo or the photo has no thumbnail.
     */
    val thumbNail = player.photo?.thumbnail ?: ""
}
