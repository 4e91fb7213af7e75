/*
 * Checks whether a list of filter types contains a given enum constant, one property per constant;
 * the JvmName annotation fixes the class name Java callers see.
 */
@file:JvmName("MatchListFilterKt")

package se.velrivik.livescore.screens.match_list.ui.adapter

val List<MatchListFilterType>.hasOdds get() = contains(MatchListFilterType.ODDS)

val List<MatchListFilterType>.hasTv get() = contains(MatchListFilterType.TV)

val List<MatchListFilterType>.hasLive get() = contains(MatchListFilterType.LIVE)

val List<MatchListFilterType>.hasTime get() = contains(MatchListFilterType.TIME)
