package se.velrivik.livescore

import android.app.Application

/**
 * True only in the process whose name equals the package name.
 */
fun Application.isPrimaryProcess(): Boolean {
    return ProcessHandler.currentProcessFullName == packageName
}

/**
 * Because it is inline, block may return from the caller.
 */
inline fun Application.runIfPrimaryProcess(block: () -> Unit) {
    if (ProcessHandler.currentProcessFullName == packageName) block()
}
