/*
 * Defines ten distinct integer view-type ids, numbered 0 through 9, each naming one kind of
 * match-list row.
 */
package se.velrivik.livescore.screens.calendar.match_list.adapter

const val TOURNAMENT_HEADER_TYPE = 0
const val MATCH_TYPE = 1
const val PROGRESS = 2
const val COUPON_HEADER = 3
const val COUPON_MATCH = 4
const val COUPON_FOOTER = 5
const val SECTION_HEADER_TYPE = 6
const val SORT_BY_TIME_HEADER_TYPE = 7
const val EMPTY_TYPE = 8
const val ADVERT_TYPE = 9
