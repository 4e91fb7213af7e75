/*
 * Distinct integer codes, one per calendar list row kind; delegates return these.
 */
@file:JvmName("CalendarViewTypeKt")

package se.velrivik.livescore.screens.calendar.adapter

const val ADVERT_TYPE = 0

const val TOURNAMENT_HEADER_TYPE = 1

const val MATCH_TYPE = 2

const val SECTION_HEADER_TYPE = 3

const val EMPTY_TYPE = 4
