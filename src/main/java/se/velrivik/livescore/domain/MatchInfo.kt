/*
 * Holds one match as an immutable value: every property that MatchContract requires, plus extra
 * detail such as the other leg, previous meetings, squad age and height averages, stadium, referee
 * and managers. Being a data class, two instances are equal when all properties, including list
 * and map contents, are equal, and copy() gives a changed instance.
 */
package se.velrivik.livescore.domain

/**
 * The first eighteen properties override MatchContract, and the last eight belong only to this
 * class. All of those eight except previousMeetings are nullable.
 */
data class MatchInfo(override val id: Long,
                     override val homeTeam: Team,
                     override val awayTeam: Team,
                     override val attendance: Long?,
                     override val eliminatedSide: EliminatedSide,
                     override val hasLiveScores: Boolean,
                     override val hasVideos: Boolean,
                     override val kickoffAtInMs: Long,
                     override val matchTime: MatchTime,
                     override val redCards: RedCards,
                     override val round: Int?,
                     override val score: Score?,
                     override val series: String?,
                     override val stages: List<String>,
                     override val status: MatchStatus,
                     override val statusDetail: StatusDetail?,
                     override val tournament: Tournament,
                     override val disabledFeatures: List<DisabledFeature>,
                     val otherLeg: Match?,
                     val previousMeetings: List<Match>,
                     val averageAges: PlayerAttributeAverages?,
                     val averageHeights: PlayerAttributeAverages?,
                     val stadium: Stadium?,
                     val mainRefereeName: String?,
                     val managers: Managers?,
                     val forms: Map<String, List<String>>?) : MatchContract
