package se.velrivik.livescore.subscription.util

/**
 * The message and cause are joined with one space between them.
 */
class SubscriptionException(message: String, cause: String) : RuntimeException("$message $cause")
