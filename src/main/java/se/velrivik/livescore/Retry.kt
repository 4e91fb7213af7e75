package se.velrivik.livescore

import java.io.IOException
import kotlinx.coroutines.delay
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.crashlytics.NonFatalError

/**
 * Runs [block] up to [times] times while it fails with an IOException, waiting half a second before the
 * second try and twice as long before each later one; each failed try is tracked as a non-fatal error.
 * The last try's failure reaches the caller.
 */
suspend fun <T> AnalyticsEngine.retryIOwithExponentialBackoff(times: Int, block: suspend () -> T): T {
    var wait = 500L
    repeat(times - 1) {
        try {
            return block()
        } catch (e: IOException) {
            track(NonFatalError(e))
        }
        delay(wait)
        wait *= 2
    }
    return block()
}

/**
 * Runs [block] up to [times] times while it fails with an IOException, at once each time; the last
 * try's failure reaches the caller.
 */
suspend fun <T> retry(times: Int, block: suspend () -> T): T {
    repeat(times - 1) {
        try {
            return block()
        } catch (e: IOException) {
        }
    }
    return block()
}
