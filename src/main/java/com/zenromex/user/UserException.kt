/*
 * Exception that wraps a cause and evaluates the message lambda once, prefixing "User error: ".
 */
package com.zenromex.user

class UserException(
    e: Throwable,
    message: () -> Any?
) : Exception("User error: ${message()}", e)
