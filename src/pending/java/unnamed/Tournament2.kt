/*
 * Serializable tournament model identified by a LongId, whose age group, sex, current season and
 * analytics default to null. toString labels it Tournament, and serializer() returns
 * TournamentSerializer.
 */
package unnamed

@Serializable2
data class Tournament2(
    override val id: LongId,
    val name: String,
    val priority: Long,
    val ageGroup: Int? = null,
    val region: Region3,
    val sex: Gender? = null,
    val currentSeason: Season? = null,
    val analytics: AnalyticsInfo? = null,
) : Identifiable
{
    override fun toString(): String =
        "Tournament(id=$id, name=$name, priority=$priority, ageGroup=$ageGroup, region=$region, sex=$sex, currentSeason=$currentSeason, analytics=$analytics)"

    companion object {
        @JvmField
        val tournamentIds = arrayOf(123L, 124L, 125L)

        /**
         * Returns serializer for [Tournament2] model.
         */
        fun serializer() = TournamentSerializer
    }
}
