/*
 * Finds the first PlayoffTree for a tournament, or returns null when none matches.
 */
@file:JvmName("PlayoffTreesKt")

package se.velrivik.livescore.features.model

/**
 * A tree matches only if its tournamentId matches and its matchIds contain matchId.
 */
fun PlayoffTrees.treeByMatch(matchId: Long, tournamentId: Long): PlayoffTree? =
    trees.firstOrNull { it.tournamentId == tournamentId && it.matchIds.contains(matchId) }

fun PlayoffTrees.treeByTournament(tournamentId: Long): PlayoffTree? =
    trees.firstOrNull { it.tournamentId == tournamentId }
