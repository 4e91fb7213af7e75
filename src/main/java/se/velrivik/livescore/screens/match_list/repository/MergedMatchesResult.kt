/*
 * Describes the result of producing a match list: every variant carries the matches and a TV
 * listings count, split into Success and Error branches so callers can match exhaustively with
 * `when`.
 */
package se.velrivik.livescore.screens.match_list.repository

import se.velrivik.livescore.domain.Match

sealed class MergedMatchesResult {

    abstract val list: List<Match>
    abstract val tvListingsCount: Int

    /**
     * Every Success subtype except NetworkSuccess also holds a Throwable, so a success can carry
     * both a list and the failure that came with it.
     */
    sealed class Success : MergedMatchesResult() {
        data class NetworkSuccess(
            override val list: List<Match>,
            override val tvListingsCount: Int
        ): Success()

        data class NetworkIoError(
            override val list: List<Match>,
            override val tvListingsCount: Int,
            val error: Throwable
        ): Success()

        data class NetworkHttpError(
            override val list: List<Match>,
            override val tvListingsCount: Int,
            val error: Throwable
        ): Success()

        data class NetworkUnknown(
            override val list: List<Match>,
            override val tvListingsCount: Int,
            val error: Throwable
        ): Success()
    }

    /**
     * Each Error subtype must supply error through the abstract property below.
     */
    sealed class Error : MergedMatchesResult() {
        abstract val error: Throwable

        data class Unknown(
            override val list: List<Match>,
            override val tvListingsCount: Int,
            override val error: Throwable
        ) : Error()

        data class EmptyCache(
            override val error: Throwable
        ) : Error() {
            /**
             * These are fixed at an empty list and 0, so code reading the shared properties needs
             * no type check.
             */
            override val list: List<Match> = emptyList()
            override val tvListingsCount: Int = 0
        }
    }

}
