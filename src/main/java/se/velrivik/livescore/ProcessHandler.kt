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

/**
 * The name of the process this code runs in (the package name in the app's main process), or null
 * when it cannot be read.
 */
object ProcessHandler {
    val currentProcessFullName: String? by lazy {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            Application.getProcessName()
        } else {
            runCatching { java.io.File("/proc/self/cmdline").readText().trimEnd('\u0000') }.getOrNull()
        }
    }
}
