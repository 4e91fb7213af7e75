/*
 * Models the match list's filter chips as immutable values. Each subclass fixes its
 * MatchListFilterType, and id and resId are read from that type. Toggling selection returns a copy
 * rather than changing the object. Odds, Tv and Live carry a non-null count, while Time always
 * reports null.
 */
package se.velrivik.livescore.screens.match_list.ui.adapter

import androidx.annotation.StringRes

sealed class MatchListFilter {
    /**
     * Nullable so that a filter without a tally, such as Time, can report none.
     */
    abstract val count: Int?
    abstract val selected: Boolean
    abstract val type: MatchListFilterType

    val id get() = type.id
    @get:StringRes
    val resId get() = type.resId

    data class Odds(
        override val selected: Boolean,
        override val count: Int,
    ) : MatchListFilter() {
        override val type = MatchListFilterType.ODDS

        override fun setSelected(value: Boolean) = copy(selected = value)
    }

    data class Tv(
        override val selected: Boolean,
        override val count: Int,
    ) : MatchListFilter() {
        override val type = MatchListFilterType.TV

        override fun setSelected(value: Boolean) = copy(selected = value)
    }

    data class Live(
        override val selected: Boolean,
        override val count: Int,
    ) : MatchListFilter() {
        override val type = MatchListFilterType.LIVE

        override fun setSelected(value: Boolean) = copy(selected = value)
    }

    data class Time(
        override val selected: Boolean,
    ) : MatchListFilter() {
        override val count: Int? = null
        override val type = MatchListFilterType.TIME

        override fun setSelected(value: Boolean) = copy(selected = value)
    }

    /**
     * Each subclass implements this with its data-class copy, so callers must keep the returned
     * value; the receiver keeps its old selection.
     */
    abstract fun setSelected(value: Boolean): MatchListFilter
}
