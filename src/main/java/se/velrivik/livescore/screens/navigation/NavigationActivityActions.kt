package se.velrivik.livescore.screens.navigation

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

/**
 * User actions on [NavigationActivity]
 */
class NavigationActivityActions {

    /**
     * PublishRelay keeps no history. Actions emitted before a subscriber attaches are lost, and
     * the relay never terminates.
     */
    private val actionRelay: PublishRelay<NavigationAction> = PublishRelay.create<NavigationAction>()

    /**
     * Emit [NavigationAction] to observers
     */
    fun emit(action: NavigationAction) {
        actionRelay.accept(action)
    }

    /**
     * Observable of [NavigationAction]
     */
    fun observe(): Observable<NavigationAction> = actionRelay

}
