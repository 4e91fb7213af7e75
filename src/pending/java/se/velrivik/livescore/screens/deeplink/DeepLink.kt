package se.velrivik.livescore.screens.deeplink

import android.os.Bundle
import se.velrivik.livescore.utils.rx.Observable
import se.velrivik.livescore.utils.rx.just

interface DeepLink {

    val startActivityClass: Class<*>

    /**
     * Defaults: no extras, and an action that only emits Unit.
     */
    fun activityParams(): Bundle = Bundle()

    fun executeAction(): Observable<Unit> = just(Unit)
}
