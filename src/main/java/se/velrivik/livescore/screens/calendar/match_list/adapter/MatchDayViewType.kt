/*
 * Declares a marker annotation that is kept only in source and dropped on compilation.
 */
package se.velrivik.livescore.screens.calendar.match_list.adapter

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class MatchDayViewType
