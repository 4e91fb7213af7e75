/*
 * Rx error consumer that logs failures from the prediction fetch through Timber.
 */
package se.velrivik.livescore.activities

import io.reactivex.functions.Consumer

import timber.log.Timber

internal object PredictionErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t)
    }
}
