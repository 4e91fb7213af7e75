/*
 * Holds one match with its teams by id, kickoff time, status, optional detail, and the analysis
 * and submitted outcome sets.
 */
package unnamed

@Serializable2
data class Match2(
    val analysisDescription: String? = null,
    val analysisOutcomes: Set<String> = emptySet(),
    val analysisTitle: String? = null,
    val awayTeamId: Long,
    val homeTeamId: Long,
    val kickoffAt: Instant2,
    val matchId: Long,
    val status: Status2,
    val statusDetail: MatchStatusDetail? = null,
    val submittedOutcomes: Set<String>? = null,
) {
    /**
     * Prints the same fields in declaration order as the generated form, but labels the object
     * Match instead of Match2.
     */
    override fun toString(): String =
        "Match(analysisDescription=$analysisDescription, analysisOutcomes=$analysisOutcomes, " +
            "analysisTitle=$analysisTitle, awayTeamId=$awayTeamId, homeTeamId=$homeTeamId, " +
            "kickoffAt=$kickoffAt, matchId=$matchId, status=$status, statusDetail=$statusDetail, " +
            "submittedOutcomes=$submittedOutcomes)"
}
