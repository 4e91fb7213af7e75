/*
 * Throwable for subscription failures; its message is the given text followed by the literal "
 * null".
 */
package com.zenromex.user

class SubscriptionException(message: String) : Throwable("$message null")
