/*
 * Runs the init block on a new Binder, then adds each binding it collected to this
 * CompositeDisposable.
 */
package se.velrivik.livescore.core

import io.reactivex.disposables.CompositeDisposable
import se.velrivik.livescore.schedulers.SchedulersFactory

fun CompositeDisposable.bind(schedulers: SchedulersFactory, init: (Binder.() -> Unit)): Binder {
    val binder = Binder(schedulers)
    binder.init()
    binder.bindings.forEach { add(it) }
    return binder
}
