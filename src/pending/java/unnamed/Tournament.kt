package unnamed

/** Matches of one tournament; [sortKey] is the tournament priority of the first match, if any. */
class Tournament(val tournamentId: TournamentId, val matches: List<MatchProto>) {
  /**
   * Without matches the key is Int.MAX_VALUE, so such tournaments come after all others in an
   * ascending sort.
   */
  val sortKey: Int = matches.firstOrNull()?.tournamentPriority ?: Int.MAX_VALUE

  override fun toString(): String = "Tournament(id=$tournamentId, matches=$matches)"

  /**
   * Equality uses only id and matches; sortKey follows from matches.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Tournament) return false

    if (tournamentId != other.tournamentId) return false
    if (matches != other.matches) return false

    return true
  }

  override fun hashCode(): Int {
    var result = tournamentId.hashCode()
    result = 31 * result + matches.hashCode()
    return result
  }
}
