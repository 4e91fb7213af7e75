package se.velrivik.livescore.activities

import timber.log.Timber as a_2

import io.reactivex.functions.Consumer

/**
 * Shared instance that passes match-stream errors to a_2.e; that stream has already stopped.
 */
internal class MatchErrorLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        a_2.e(throwable)
    }

    companion object {
        val instance = MatchErrorLogger()
    }
}
