/*
 * Emits only the first ON_RESUME from a lifecycle stream, then completes; other events are
 * ignored.
 */
package se.velrivik.livescore.core.application

import androidx.lifecycle.Lifecycle
import io.reactivex.Observable

fun Observable<Lifecycle.Event>.observeFirstOnResume(): Observable<Lifecycle.Event> =
        filter { it == Lifecycle.Event.ON_RESUME }.take(1)
