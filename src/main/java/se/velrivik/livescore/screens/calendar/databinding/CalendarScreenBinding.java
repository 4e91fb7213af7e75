/*
 * Declares an empty final class with no fields or methods.
 */
package se.velrivik.livescore.screens.calendar.databinding;

public final class CalendarScreenBinding {
}
