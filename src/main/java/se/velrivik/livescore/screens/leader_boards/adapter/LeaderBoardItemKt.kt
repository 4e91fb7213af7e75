package se.velrivik.livescore.screens.leader_boards.adapter

import se.velrivik.livescore.domain.LeaderBoardPlayer

/**
 * Wraps a player as a Content row for the adapter.
 */
fun LeaderBoardPlayer.toLeaderBoardItem() = LeaderBoardItem.Content(this)
