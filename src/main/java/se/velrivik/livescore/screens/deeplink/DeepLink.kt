/*
 * Deep link contract: the target activity class, its extras (empty by default) and an action (by
 * default emits Unit).
 */
package se.velrivik.livescore.screens.deeplink

import android.os.Bundle
import io.reactivex.Observable
import io.reactivex.Observable.just

interface DeepLink {

    val startActivityClass: Class<*>

    fun activityParams(): Bundle = Bundle()

    fun executeAction(): Observable<Unit> = just(Unit)
}
