/*
 * Marks, at source level only, Int values holding a calendar view type.
 */
package se.velrivik.livescore.screens.calendar.adapter

@Retention(AnnotationRetention.SOURCE)
annotation class CalendarViewType
