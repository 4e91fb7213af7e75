/*
 * Marker for a duplicate notification that carries no message; it extends Throwable directly, so a
 * catch block for Exception does not catch it.
 */
package se.velrivik.livescore.notifications

class DuplicateNotificationException : Throwable()
