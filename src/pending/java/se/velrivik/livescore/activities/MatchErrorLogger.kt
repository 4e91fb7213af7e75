package se.velrivik.livescore.activities

import h.a.a_2

import io.reactivex.functions.Consumer

/**
 * Shared instance that passes match-stream errors to a_2.b; that stream has already stopped.
 */
internal class MatchErrorLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        a_2.b(throwable)
    }

    companion object {
        val instance = MatchErrorLogger()
    }
}
