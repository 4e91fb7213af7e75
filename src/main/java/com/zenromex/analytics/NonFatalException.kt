/*
 * Throwable that requires both a message and a non-null cause.
 */
package com.zenromex.analytics

class NonFatalException(override val message: String, override val cause: Throwable) : Throwable(message, cause)
