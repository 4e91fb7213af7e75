package com.taltator.addapptr.internal.module

import android.util.Log

/** Stand-in for AATKit's internal Logger (the AddApptr ad SDK, package renamed; not served): writes to android.util.Log under the caller's class name. */
object Logger {
    @JvmStatic
    fun isLoggable(level: Int): Boolean = level >= Log.INFO

    @JvmStatic
    fun i(caller: Any, message: String) {
        Log.i(caller.javaClass.simpleName, message)
    }

    @JvmStatic
    fun w(caller: Any, message: String) {
        Log.w(caller.javaClass.simpleName, message)
    }

    @JvmStatic
    fun e(caller: Any, message: String) {
        Log.e(caller.javaClass.simpleName, message)
    }
}
