/*
 * Adds boolean shortcuts that test which singleton mode a config is, each by a plain type check,
 * and sets the Java-visible class name for these top-level properties.
 */
@file:JvmName("MatchListAdapterConfigKt")

package se.velrivik.livescore.screens.match_list.ui.adapter

val MatchListAdapterConfig.isCalendar get() = this is MatchListAdapterConfig.Calendar
val MatchListAdapterConfig.isShortForm get() = this is MatchListAdapterConfig.ShortForm
val MatchListAdapterConfig.isFixtures get() = this is MatchListAdapterConfig.Fixtures
val MatchListAdapterConfig.isHome get() = this is MatchListAdapterConfig.Home
