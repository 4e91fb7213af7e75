/*
 * Rx error consumer that logs vote and vote-storing failures through Timber.
 */
package se.velrivik.livescore.activities

import io.reactivex.functions.Consumer

import timber.log.Timber

internal object VoteErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t)
    }
}
