/*
 * Declares an empty final class that holds no views or state.
 */
package se.velrivik.livescore.screens.calendar.databinding;

public final class CalendarTabBinding {
}
