/*
 * Holds a match lookup outcome as two maps keyed by Long, one for players and one for teams. Every
 * case exposes both maps, so callers can read matches without checking the case first. EmptyCache
 * always yields empty maps, while the Success and Error cases carry the maps they were built with.
 */
package se.velrivik.livescore.screens.home.model

import se.velrivik.livescore.domain.Match

sealed class MergedMatchesResult {
    abstract val playersMatches: Map<Long, List<Match>>
    abstract val teamsMatches: Map<Long, List<Match>>

    object EmptyCache : MergedMatchesResult() {
        override val playersMatches: Map<Long, List<Match>> = emptyMap()
        override val teamsMatches: Map<Long, List<Match>> = emptyMap()
    }
    /**
     * Three of the four Success cases also hold a Throwable, so a Success can carry matches
     * alongside a network failure.
     */
    sealed class Success : MergedMatchesResult() {
        data class NetworkHttpError(
            override val teamsMatches: Map<Long, List<Match>>,
            override val playersMatches: Map<Long, List<Match>>,
            val error: Throwable
        ): Success()

        data class NetworkIoError(
            override val teamsMatches: Map<Long, List<Match>>,
            override val playersMatches: Map<Long, List<Match>>,
            val error: Throwable
        ): Success()

        data class NetworkUnknown(
            override val teamsMatches: Map<Long, List<Match>>,
            override val playersMatches: Map<Long, List<Match>>,
            val error: Throwable
        ): Success()

        data class NetworkSuccess(
            override val teamsMatches: Map<Long, List<Match>>,
            override val playersMatches: Map<Long, List<Match>>
        ): Success()
    }
    sealed class Error: MergedMatchesResult() {
        data class Unknown(
            override val teamsMatches: Map<Long, List<Match>>,
            override val playersMatches: Map<Long, List<Match>>,
            override val error: Throwable
        ): Error()
        /**
         * Declared here so every Error subtype must supply the Throwable it wraps.
         */
        abstract val error: Throwable
    }
}
