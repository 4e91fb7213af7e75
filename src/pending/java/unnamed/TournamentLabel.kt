/*
 * A TournamentItem tying a tournament ID to a date and label; toString prints it as Label(...).
 */
package unnamed

data class TournamentLabel(
    val tournamentId: TournamentId,
    override val date: CalendarId,
    override val label: String
) : TournamentItem() {

    override fun toString(): String {
        return "Label(tournamentId=$tournamentId, date=$date, label=$label)"
    }
}
