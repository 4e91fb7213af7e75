package unnamed

/**
 * Visible if either team's lineup has a secondary entry; a missing team counts as absent.
 */
data class LineupRating(
    val lineups: Lineups,
) : Visibility2 {
    // 두 팀 모두 해당 정보가 없으면 false
    override val isVisible: Boolean
        get() = lineups.home?.hasSecondaryEntry() == true || lineups.away?.hasSecondaryEntry() == true

    override fun toString(): String = "Rating(lineups=$lineups)"
}
