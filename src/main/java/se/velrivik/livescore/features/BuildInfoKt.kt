@file:JvmName("BuildInfoKt")

package se.velrivik.livescore.features

import timber.log.Timber

/**
 * Throw [error] if app is debug or log it otherwise
 */
fun BuildInfo.throwErrorIfDebugOrLogIt(error: Throwable, tag: String? = null, finishCallback: () -> Unit = {}) {
    // In debug the throw skips finishCallback; otherwise the callback always runs last.
    when {
        isDebug -> throw error
        tag != null -> Timber.tag(tag).d(error)
        else -> Timber.d(error)
    }
    finishCallback()
}
