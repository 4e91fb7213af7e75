/*
 * Declares a marker annotation that exists only in source and is absent from compiled classes.
 */
package se.velrivik.livescore.screens.match_list.ui.adapter

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class MatchDayViewType
