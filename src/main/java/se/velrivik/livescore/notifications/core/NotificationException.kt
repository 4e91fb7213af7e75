/*
 * An Exception built from a detail message and an optional cause.
 */
package se.velrivik.livescore.notifications.core

class NotificationException : Exception {
    constructor(detailMessage: String) : super(detailMessage)
    constructor(detailMessage: String, throwable: Throwable) : super(detailMessage, throwable)
}
