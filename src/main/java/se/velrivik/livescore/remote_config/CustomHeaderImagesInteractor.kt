/*
 * Looks up a header image URL for a match, player, team or tournament id in the matching map of
 * the supplied configuration. Every public method delegates to one lookup that tries the exact id
 * key first, then the "default" template, and returns null if neither exists.
 */
package se.velrivik.livescore.remote_config

class CustomHeaderImagesInteractor(private val customHeaderImages: CustomHeaderImages) {

    /**
     * Example: matches {"42": "a", "default": "img/<identifier>"}; id 42 gives "a", id 7 gives
     * "img/7", and without "default" id 7 gives null.
     */
    fun getMatchCustomHeaderImageUrl(matchId: Long) =
        getCustomHeaderImageUrl(customHeaderImages.matches, matchId)

    fun getPlayerCustomHeaderImageUrl(playerId: Long) =
        getCustomHeaderImageUrl(customHeaderImages.players, playerId)

    fun getTeamCustomHeaderImageUrl(teamId: Long) =
        getCustomHeaderImageUrl(customHeaderImages.teams, teamId)

    fun getTournamentCustomHeaderImageUrl(tournamentId: Long) =
        getCustomHeaderImageUrl(customHeaderImages.tournaments, tournamentId)

    // Falls back to the "default" template with the id filled in
    private fun getCustomHeaderImageUrl(map: Map<String, String>, id: Long): String? =
        map[id.toString()] ?: map["default"]?.replace("<identifier>", id.toString())
}
