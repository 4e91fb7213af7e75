package com.taltator.addapptr.internal.module

/** Stand-in for AATKit's internal ServerLogger (the AddApptr ad SDK, package renamed; not served): there is no AATKit server to log to, so no event is logged. */
object ServerLogger {
    enum class Event { LOGLOAD }

    @JvmStatic
    fun shouldLog(event: Event): Boolean = false

    @JvmStatic
    fun log(message: String) {}
}
