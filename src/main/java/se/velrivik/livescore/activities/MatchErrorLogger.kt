package se.velrivik.livescore.activities

import timber.log.Timber

import io.reactivex.functions.Consumer

/**
 * Shared instance that passes match-stream errors to Timber.e; that stream has already stopped.
 */
internal class MatchErrorLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Timber.e(throwable)
    }

    companion object {
        val instance = MatchErrorLogger()
    }
}
