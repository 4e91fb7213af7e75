/*
 * Copies the stored mediaCount onto each given match that the match DAO already holds. It mutates
 * the passed matches and returns that same collection.
 */
package se.velrivik.livescore.service

import se.velrivik.livescore.model.remote.old_entities.Match

fun MatchService.addMediaCountFromDb(matches: Collection<Match>): Collection<Match> {
    // The matches that are already stored in the DB
    val matchesStoredInDb = matches.mapNotNull { match ->
        matchDao.getMatch(match.id)
    }
    matches.forEach { match ->
        matchesStoredInDb.firstOrNull { it == match }?.also { matchInDb ->
            match.mediaCount = matchInDb.mediaCount
        }
    }

    return matches
}
