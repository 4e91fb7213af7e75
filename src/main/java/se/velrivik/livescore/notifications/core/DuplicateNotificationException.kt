/*
 * Defines a message-less Throwable signalling a duplicate notification.
 */
package se.velrivik.livescore.notifications.core

class DuplicateNotificationException : Throwable()
