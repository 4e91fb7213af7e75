/*
 * Runtime exception whose message joins message and details with one space.
 */
package se.velrivik.livescore.subscription.util

class SubscriptionException(message: String, details: String) : RuntimeException("$message $details")
