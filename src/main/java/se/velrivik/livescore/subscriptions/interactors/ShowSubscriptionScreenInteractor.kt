package se.velrivik.livescore.subscriptions.interactors

import io.reactivex.Observable as q_2

interface ShowSubscriptionScreenInteractor {

    fun shouldShowSubscriptionScreen(): q_2<Boolean>

    /**
     * Same check without a scheduler; it runs on the calling thread.
     */
    fun shouldShowSubscriptionScreenBlocking(): Boolean
}
