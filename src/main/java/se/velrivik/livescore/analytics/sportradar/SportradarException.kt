/*
 * Wraps any throwable in an unchecked exception that keeps it as the cause.
 */
package se.velrivik.livescore.analytics.sportradar

class SportradarException(throwable: Throwable) : RuntimeException(throwable)
