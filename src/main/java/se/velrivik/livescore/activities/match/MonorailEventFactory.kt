/*
 * Converts a match events response into the flat list of legacy live feed entities. build walks
 * the periods in response order and dispatches each event by its type to one builder; unknown
 * events are logged and dropped. Most builders set their type-specific fields, then call
 * addTeamLiveFeedData for the side and team id and addLiveFeedData for the id, sort key, minute
 * and period. Stoppage time skips the team step. The start and end feeds skip both steps and get
 * fixed negative ids. The factory keeps only the three ids given at construction, so one instance
 * serves only one match.
 */
package se.velrivik.livescore.activities.match

import se.velrivik.livescore.legacy.api.model.entities.CardLiveFeed
import se.velrivik.livescore.legacy.api.model.entities.GoalLiveFeed
import se.velrivik.livescore.legacy.api.model.entities.InjuryLiveFeed
import se.velrivik.livescore.legacy.api.model.entities.LiveFeed
import se.velrivik.livescore.legacy.api.model.entities.MissedGoalLiveFeed
import se.velrivik.livescore.legacy.api.model.entities.MissedPenaltyLiveFeed
import se.velrivik.livescore.legacy.api.model.entities.PenaltyAwardedLiveFeed
import se.velrivik.livescore.legacy.api.model.entities.PenaltyShotLiveFeed
import se.velrivik.livescore.legacy.api.model.entities.Score
import se.velrivik.livescore.legacy.api.model.entities.StartedEndedFeed
import se.velrivik.livescore.legacy.api.model.entities.StoppageTimeFeed
import se.velrivik.livescore.legacy.api.model.entities.SubstitutionLiveFeed
import se.velrivik.livescore.legacy.api.model.entities.TeamLiveFeed
import se.velrivik.livescore.legacy.api.model.entities.VarCheckLiveFeed
import se.velrivik.livescore.legacy.api.model.entities.VarDecisionLiveFeed
import se.velrivik.livescore.legacy.api.model.entities.VarEventDetail
import se.velrivik.livescore.multiball.api.model.entities.Event
import se.velrivik.livescore.multiball.api.model.entities.EventDetail
import se.velrivik.livescore.multiball.api.model.entities.EventTeamSide
import se.velrivik.livescore.multiball.api.model.entities.EventType
import se.velrivik.livescore.multiball.api.model.entities.PeriodType
import se.velrivik.livescore.multiball.api.model.entities.Player
import se.velrivik.livescore.multiball.api.model.response.MatchEventsResponse

import logging.Logger

/**
 * matchId is copied into every feed this class builds. homeTeamId and awayTeamId are used only by
 * addTeamLiveFeedData, chosen by the event's team side.
 */
class MonorailEventFactory(
        val matchId: Long,
        private val homeTeamId: Long,
        private val awayTeamId: Long) {

    /**
     * The period comes from the period the event was grouped under in the response, not from the
     * event. sortKey copies eventIndex, so feeds keep the source ordering. disabled and the ad
     * flag are always reset to false.
     */
    private fun addLiveFeedData(feed: LiveFeed, event: Event, type: PeriodType) {
        feed.id = event.id.toLong()
        feed.matchId = matchId
        feed.sortKey = event.eventIndex.toLong()
        feed.matchMinute = event.matchMinute
        feed.period = type.toMonorailPeriodType()
        feed.addedTime = event.addedMinute
        feed.disabled = false
        feed.setHasAd(false)
    }

    /**
     * Any teamSide other than HOME takes the away branch. The legacy team flag is 1 for home and 0
     * for away.
     */
    private fun addTeamLiveFeedData(feed: TeamLiveFeed, event: Event) {
        if (event.teamSide == EventTeamSide.HOME) {
            feed.teamId = homeTeamId
            feed.setTeam(1)
        } else {
            feed.teamId = awayTeamId
            feed.setTeam(0)
        }
    }

    /**
     * Returns null only when the event has no detail, and build's mapNotNull then drops it.
     * toVarEventDetail never returns null, so a detail with no VAR meaning still yields a feed
     * carrying VarEventDetail.UNKNOWN.
     */
    private fun buildVarCheckLiveFeed(event: Event, type: PeriodType): VarCheckLiveFeed? {
        val detail = event.detail?.toVarEventDetail()
        if (detail != null) {
            return VarCheckLiveFeed(detail).apply {
                addTeamLiveFeedData(this, event)
                addLiveFeedData(this, event, type)
            }
        }
        return null
    }

    /**
     * Same null rule as buildVarCheckLiveFeed: no detail means no feed, and an unmapped detail
     * becomes UNKNOWN.
     */
    private fun buildVarDecisionLiveFeed(event: Event, type: PeriodType): VarDecisionLiveFeed? {
        val detail = event.detail?.toVarEventDetail()
        if (detail != null) {
            return VarDecisionLiveFeed(detail).apply {
                addTeamLiveFeedData(this, event)
                addLiveFeedData(this, event, type)
            }
        }
        return null
    }
    
    /**
     * Output order is period order, then event order within each period. Only the two VAR builders
     * and the UNKNOWN branch can yield null, and those entries are filtered out. The when has no
     * else, so each new EventType value needs its own branch here.
     */
    fun build(resp: MatchEventsResponse): List<LiveFeed> {
        val allEvents = mutableListOf<LiveFeed>()
        resp.periods.forEach { period ->

            val events = period.events.mapNotNull {  event ->
                when (event.type) {
                    // The start feed ignores both the event and its period.
                    EventType.MATCH_START -> buildMatchStartEvent()
                    // The end feed uses only the period the event sits in. Its minute, team and
                    // index are not read.
                    EventType.MATCH_END -> buildMatchEndEvent(period.type)
                    EventType.GOAL -> buildGoalLiveFeed(event, period.type)
                    EventType.INJURY -> buildInjuryLiveFeed(event, period.type)
                    EventType.SUBSTITUTION -> buildSubstitutionLiveFeed(event, period.type)
                    EventType.CARD -> buildCardLiveFeed(event, period.type)
                    EventType.STOPPAGE_TIME -> buildStoppageTimeLiveFeed(event, period.type)
                    EventType.MISSED_GOAL -> buildMissedGoalLiveFeed(event, period.type)
                    EventType.MISSED_PENALTY -> buildMissedPenaltyLiveFeed(event, period.type)
                    EventType.PENALTY_AWARDED -> buildPenaltyAwardedLiveFeed(event, period.type)
                    EventType.PENALTY_SHOOTOUT_SHOT -> buildPenaltyShotLiveFeed(event, period.type)
                    EventType.VAR_CHECK -> buildVarCheckLiveFeed(event, period.type)
                    EventType.VAR_DECISION -> buildVarDecisionLiveFeed(event, period.type)
                    // Dropped after logging, so an unknown event leaves no gap or placeholder in
                    // the returned list.
                    EventType.UNKNOWN -> { Logger.log("Unmapped event: $event"); null}  //Log if unmapped event
                }
            }
            allEvents.addAll(events)
        }

        return allEvents
    }

    /**
     * Any detail other than YELLOW, YELLOW_RED or RED leaves type null. With no player, playerId
     * and playerName keep the defaults of CardLiveFeed.
     */
    fun buildCardLiveFeed(event: Event, periodType: PeriodType): CardLiveFeed {
        CardLiveFeed().apply {
            val player = event.player
            if (player != null) {
                playerId = player.playerId
                playerName = player.buildName()
            }
            type = when (event.detail) {
                EventDetail.YELLOW -> CardLiveFeed.CardType.YELLOW
                EventDetail.YELLOW_RED -> CardLiveFeed.CardType.YELLOW_RED
                EventDetail.RED -> CardLiveFeed.CardType.RED
                else -> null
            }

            addTeamLiveFeedData(this, event)
            addLiveFeedData(this, event, periodType)
            return this
        }
    }

    /**
     * The flag stays null for goals that are not a penalty, header or own goal. The scorer and the
     * assisting player are each optional and filled independently.
     */
    fun buildGoalLiveFeed(event: Event, periodType: PeriodType): GoalLiveFeed {
        GoalLiveFeed().apply {
            val player = event.player
            if (player != null) {
                playerId = player.playerId
                playerName = player.buildName()
            }
            flag = when (event.detail) {
                EventDetail.PENALTY -> GoalLiveFeed.Flag.PENALTY
                EventDetail.HEADER -> GoalLiveFeed.Flag.HEADING
                EventDetail.OWN -> GoalLiveFeed.Flag.OWNGOAL
                else -> null
            }

            val assistingPlayer = event.assistingPlayer
            if (assistingPlayer != null) {
                assistingPlayerId = assistingPlayer.playerId
                assistPlayerName = assistingPlayer.buildName()
            }

            // Index 0 is home and index 1 is away. For example, score [2, 1] gives homeTeamScore 2
            // and awayTeamScore 1. A null score leaves both null.
            val score = event.score
            homeTeamScore = score?.get(0)
            awayTeamScore = score?.get(1)

            addTeamLiveFeedData(this, event)
            addLiveFeedData(this, event, periodType)
            return this
        }
    }

    /**
     * Only the player and the shared fields are set. The event detail is not read.
     */
    fun buildInjuryLiveFeed(event: Event, periodType: PeriodType): InjuryLiveFeed {
        InjuryLiveFeed().apply {
            val player = event.player
            if (player != null) {
                playerId = player.playerId
                playerName = player.buildName()
            }
            addTeamLiveFeedData(this, event)
            addLiveFeedData(this, event, periodType)
            return this
        }
    }

    /**
     * Only a penalty shootout and the second half of extra time keep their own period. Every other
     * period, including EXTRA_TIME_FIRST_HALF, is reported as SECOND_HALF. No sort key, minute or
     * team is set, and the id is the constant -11 for every match.
     */
    fun buildMatchEndEvent(periodType: PeriodType): StartedEndedFeed {
        return StartedEndedFeed().apply {
            period = when (periodType) {
                PeriodType.PENALTY_SHOOTOUT -> se.velrivik.livescore.legacy.api.model.entities.PeriodType.PENALTIES
                PeriodType.EXTRA_TIME_SECOND_HALF -> se.velrivik.livescore.legacy.api.model.entities.PeriodType.SECOND_EXTRA
                else -> se.velrivik.livescore.legacy.api.model.entities.PeriodType.SECOND_HALF
            }
            matchId = this@MonorailEventFactory.matchId
            id = -11L
        }
    }

    /**
     * Always reports FIRST_HALF with the constant id -10. No sort key, minute or team is set.
     */
    fun buildMatchStartEvent(): StartedEndedFeed {
        return StartedEndedFeed().apply {
            period = se.velrivik.livescore.legacy.api.model.entities.PeriodType.FIRST_HALF
            matchId = this@MonorailEventFactory.matchId
            id = -10L
        }
    }

    /**
     * The reason is stored as the enum's name string, not the enum. Any detail other than CROSSBAR
     * or POST gives null.
     */
    fun buildMissedGoalLiveFeed(event: Event, periodType: PeriodType): MissedGoalLiveFeed {
        MissedGoalLiveFeed().apply {
            val player = event.player
            if (player != null) {
                playerId = player.playerId
                playerName = player.buildName()
            }
            reason = when (event.detail) {
                EventDetail.CROSSBAR -> MissedGoalLiveFeed.ReasonType.CROSSBAR.name
                EventDetail.POST -> MissedGoalLiveFeed.ReasonType.POST.name
                else -> null
            }
            addTeamLiveFeedData(this, event)
            addLiveFeedData(this, event, periodType)
            return this
        }
    }

    /**
     * Same shape as buildInjuryLiveFeed: an optional player plus the shared team and base fields.
     */
    fun buildMissedPenaltyLiveFeed(event: Event, periodType: PeriodType): MissedPenaltyLiveFeed {
        MissedPenaltyLiveFeed().apply {
            val player = event.player
            if (player != null) {
                playerId = player.playerId
                playerName = player.buildName()
            }
            addTeamLiveFeedData(this, event)
            addLiveFeedData(this, event, periodType)
            return this
        }
    }

    /**
     * Carries no player or detail, only the team and the shared base fields.
     */
    fun buildPenaltyAwardedLiveFeed(event: Event, periodType: PeriodType): PenaltyAwardedLiveFeed {
        PenaltyAwardedLiveFeed().apply {
            addTeamLiveFeedData(this, event)
            addLiveFeedData(this, event, periodType)
            return this
        }
    }

    /**
     * Only scored == true counts as GOAL. False and null both become MISS. The running shootout
     * score is copied as home, away from the first two elements when present.
     */
    fun buildPenaltyShotLiveFeed(event: Event, periodType: PeriodType): PenaltyShotLiveFeed {
        PenaltyShotLiveFeed().apply {
            val player = event.player
            if (player != null) {
                playerId = player.playerId
                playerName = player.buildName()
            }

            didScore = when (event.scored) {
                true -> PenaltyShotLiveFeed.PenaltyShot.GOAL
                else -> PenaltyShotLiveFeed.PenaltyShot.MISS
            }
            val score = event.score
            if (score != null) {
                this.score = Score(score[0], score[1])
            }
            addTeamLiveFeedData(this, event)
            addLiveFeedData(this, event, periodType)
            return this
        }
    }

    /**
     * This builder has no team step, so teamId and the team flag keep the defaults of
     * StoppageTimeFeed. minutes copies event.amount as given.
     */
    fun buildStoppageTimeLiveFeed(event: Event, periodType: PeriodType): StoppageTimeFeed {
        StoppageTimeFeed().apply {
            minutes = event.amount
            addLiveFeedData(this, event, periodType)
            return this
        }
    }

    /**
     * The incoming and outgoing players are checked separately. A missing one leaves only its own
     * id and name at their defaults.
     */
    fun buildSubstitutionLiveFeed(event: Event, periodType: PeriodType): SubstitutionLiveFeed {
        SubstitutionLiveFeed().apply {
            val playerIn = event.playerIn
            if (playerIn != null) {
                playerInId = playerIn.playerId
                playerInName = playerIn.buildName()
            }

            val playerOut = event.playerOut
            if (playerOut != null) {
                playerOutId = playerOut.playerId
                playerOutName = playerOut.buildName()
            }

            addTeamLiveFeedData(this, event)
            addLiveFeedData(this, event, periodType)
            return this
        }
    }
}

/**
 * Prefers a non-empty nickname. Otherwise it joins first and last name with a space and trims the
 * result. For example, firstName "X" with a null lastName gives "X", and all three null gives an
 * empty string.
 */
fun Player.buildName(): String {
    return nickname.takeIf { it.isNullOrEmpty().not() } ?: "${firstName ?: ""} ${lastName ?: ""}".trim()
}

/**
 * A one-to-one mapping of all eight period values. Unlike buildMatchEndEvent, it keeps both halves
 * of extra time distinct.
 */
internal fun PeriodType.toMonorailPeriodType() = when (this) {
    PeriodType.BEFORE_MATCH -> se.velrivik.livescore.legacy.api.model.entities.PeriodType.BEFORE_MATCH
    PeriodType.FIRST_HALF -> se.velrivik.livescore.legacy.api.model.entities.PeriodType.FIRST_HALF
    PeriodType.HALFTIME -> se.velrivik.livescore.legacy.api.model.entities.PeriodType.HALF_TIME
    PeriodType.SECOND_HALF -> se.velrivik.livescore.legacy.api.model.entities.PeriodType.SECOND_HALF
    PeriodType.EXTRA_TIME_FIRST_HALF -> se.velrivik.livescore.legacy.api.model.entities.PeriodType.FIRST_EXTRA
    PeriodType.EXTRA_TIME_SECOND_HALF -> se.velrivik.livescore.legacy.api.model.entities.PeriodType.SECOND_EXTRA
    PeriodType.PENALTY_SHOOTOUT -> se.velrivik.livescore.legacy.api.model.entities.PeriodType.PENALTIES
    PeriodType.AFTER_MATCH -> se.velrivik.livescore.legacy.api.model.entities.PeriodType.AFTER_MATCH
}

/**
 * Map the event detail to monorail's [VarEventDetail]. Returns UNKNOWN for details that have no VAR mapping.
 */
internal fun EventDetail.toVarEventDetail(): VarEventDetail =  when (this) {
    EventDetail.GOAL -> VarEventDetail.GOAL
    EventDetail.NO_GOAL -> VarEventDetail.NO_GOAL
    EventDetail.PENALTY -> VarEventDetail.PENALTY
    EventDetail.NO_PENALTY -> VarEventDetail.NO_PENALTY
    EventDetail.RED_CARD -> VarEventDetail.RED_CARD
    EventDetail.NO_RED_CARD -> VarEventDetail.NO_RED_CARD
    else -> VarEventDetail.UNKNOWN
}
