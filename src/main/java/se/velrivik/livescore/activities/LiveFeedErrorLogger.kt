/*
 * Rx error consumer that logs failures from the live feed subscription through Timber.
 */
package se.velrivik.livescore.activities

import io.reactivex.functions.Consumer

import timber.log.Timber

internal object LiveFeedErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t)
    }
}
