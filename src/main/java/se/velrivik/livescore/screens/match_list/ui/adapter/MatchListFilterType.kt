/*
 * Lists the four filter kinds, each pairing a string id with a string resource; the component
 * functions let a constant be destructured as (id, resId).
 */
package se.velrivik.livescore.screens.match_list.ui.adapter

import androidx.annotation.StringRes

import se.velrivik.livescore.screens.match_list.ui.R

enum class MatchListFilterType(val id: String, @StringRes val resId: Int) {
    LIVE("live", R.string.d),
    ODDS("odds", R.string.j),
    TV("tv", R.string.n),
    TIME("time", R.string.k);

    operator fun component1() = id

    operator fun component2() = resId

    companion object {
        /**
         * first throws NoSuchElementException when no constant has a matching id, for example
         * fromId("score").
         */
        fun fromId(id: String) = values().first { it.id == id }
    }
}
