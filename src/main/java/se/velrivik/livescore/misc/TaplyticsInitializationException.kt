/*
 * Unchecked exception wrapping a throwable as its cause; the cause's toString becomes its message.
 */
package se.velrivik.livescore.misc

class TaplyticsInitializationException(cause: Throwable) : RuntimeException(cause)
