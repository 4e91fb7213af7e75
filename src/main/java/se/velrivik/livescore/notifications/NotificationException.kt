/*
 * Exception for notification failures, built from a message and, through the second constructor, a
 * wrapped cause.
 */
package se.velrivik.livescore.notifications

class NotificationException : Exception {
    constructor(detailMessage: String) : super(detailMessage)
    constructor(detailMessage: String, throwable: Throwable) : super(detailMessage, throwable)
}
