/*
 * Throwable for a purchase the user cancelled, keeping the library's error message.
 */
package com.zenromex.user

class CancelledByUser(message: String?) : Throwable(message)
