/*
 * Decides whether the subscription screen should be shown, either as an Observable or as a
 * blocking call.
 */
package se.velrivik.livescore.subscriptions.interactors

import io.reactivex.Observable

interface ShowSubscriptionScreenInteractor {

    fun shouldShowSubscriptionScreen(): Observable<Boolean>

    fun shouldShowSubscriptionScreenBlocking(): Boolean
}
