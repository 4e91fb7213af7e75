/*
 * Describes where an ad is being requested: each case names a screen or slot and carries the ids,
 * age group, placement or match properties that request needs. Every case exposes
 * contextualEntity, the base property: the object cases and Promotion, Fixtures and MatchList fix
 * it to null, MatchEventGoals and PlayoffTree accept null, and the rest require a non-null entity
 * in their constructor. Because the class is sealed, a when expression over it must cover every
 * case.
 */
package se.velrivik.livescore.ad_system

import se.velrivik.livescore.ad_system.model.AdPlacement
import se.velrivik.livescore.ad_system.model.MatchAdProperties
import se.velrivik.livescore.ad_system.model.MatchEventGoalsProperties
import se.velrivik.livescore.domain.ContextualEntity

sealed class AdRequestIntent {

    /**
     * Declared nullable here; cases that override it as non-null ContextualEntity narrow the type,
     * so they cannot be built without an entity.
     */
    abstract val contextualEntity: ContextualEntity?

    object Search : AdRequestIntent() {
        override val contextualEntity: ContextualEntity? = null
    }

    /**
     * A promotion slot's ad (ads/promotions PromotionAdInteractorImpl).
     */
    data class Promotion(val placement: AdPlacement) : AdRequestIntent() {
        override val contextualEntity: ContextualEntity? = null
    }

    data class Fixtures(
            val id: Long,
            val ageGroup: Int?,
            val type: FixturesScreenType
    ) : AdRequestIntent() {

        /**
         * Prints the same three constructor properties in the form a data class would generate;
         * contextualEntity, declared in the body, is left out either way.
         */
        override fun toString(): String {
            return "Fixtures(id=$id, ageGroup=$ageGroup, type=$type)"
        }

        /**
         * A body property is outside the generated equals, so two Fixtures with equal id, ageGroup
         * and type are equal.
         */
        override val contextualEntity: ContextualEntity? = null
    }

    data class MatchList(
            val date: String,
            val isOddsTab: Boolean
    ) : AdRequestIntent() {

        override fun toString(): String {
            return "MatchList(date=$date, isOddsTab=$isOddsTab)"
        }

        override val contextualEntity: ContextualEntity? = null
    }

    object Home : AdRequestIntent() {

        override val contextualEntity: ContextualEntity? = null
    }

    /**
     * Unlike the other match cases, this one accepts a null entity.
     */
    data class MatchEventGoals(
            override val contextualEntity: ContextualEntity?,
            val matchEventGoalsProperties: MatchEventGoalsProperties
    ) : AdRequestIntent()

    data class MatchInfoFooter(
            override val contextualEntity: ContextualEntity,
            val matchAdProperties: MatchAdProperties,
            val tabName: String
    ) : AdRequestIntent()

    data class MatchInfoWebAd(
            override val contextualEntity: ContextualEntity,
            val adPlacement: AdPlacement,
            val matchAdProperties: MatchAdProperties
    ) : AdRequestIntent()

    data class TeamInfo(
            override val contextualEntity: ContextualEntity,
            val teamId: Long,
            val ageGroup: Int?
    ) : AdRequestIntent()

    data class TournamentInfo(
            override val contextualEntity: ContextualEntity,
            val tournamentId: Long,
            val ageGroup: Int?
    ) : AdRequestIntent()

    data class PlayoffTree(
            override val contextualEntity: ContextualEntity?,
            val tournamentId: Long
    ) : AdRequestIntent()

    data class TopScorers(
            override val contextualEntity: ContextualEntity,
            val tournamentId: Long,
            val ageGroup: Int?
    ) : AdRequestIntent()

    /**
     * Generated equals compares teamIds by list contents in order, so listOf(1, 2) and listOf(2,
     * 1) make unequal intents.
     */
    data class PlayerOfTheMatch(
            override val contextualEntity: ContextualEntity,
            val tournamentId: Long,
            val teamIds: List<Long>,
            val ageGroup: Int?
    ) : AdRequestIntent()

    data class MatchOfTheDay(
            override val contextualEntity: ContextualEntity,
            val matchAdProperties: MatchAdProperties,
            val adPlacement: AdPlacement
    ) : AdRequestIntent()

    object CalendarOddsFilter : AdRequestIntent() {
        override val contextualEntity: ContextualEntity? = null
    }

    object TvListingsBanner : AdRequestIntent() {
        override val contextualEntity: ContextualEntity? = null
    }

    data class PlayerInfo(
            override val contextualEntity: ContextualEntity,
            val playerId: Long
    ) : AdRequestIntent()

    data class EventListOddsPost(
            override val contextualEntity: ContextualEntity,
            val matchAdProperties: MatchAdProperties
    ) : AdRequestIntent()

    data class TournamentTableHeader(
            override val contextualEntity: ContextualEntity,
            val tournamentId: Long,
            val ageGroup: Int?
    ) : AdRequestIntent()

    data class EventListHeaderBanner(
            override val contextualEntity: ContextualEntity,
            val matchAdProperties: MatchAdProperties
    ) : AdRequestIntent()

    /**
     * Carries only a tournament id and no age group, unlike TournamentTableHeader.
     */
    data class MatchListTournamentFooter(
            override val contextualEntity: ContextualEntity,
            val tournamentId: Long
    ) : AdRequestIntent()

}
