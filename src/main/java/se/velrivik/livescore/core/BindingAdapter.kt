package se.velrivik.livescore.core

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import se.velrivik.livescore.schedulers.SchedulersFactory

/**
 * A lifecycle observer (DefaultLifecycleObserver callbacks stay open to subclasses) that builds its bindings when the owner reaches BIND_EVENT and drops them
 * at UNBIND_EVENT, so each bind starts fresh subscriptions.
 */
abstract class BindingAdapter(protected val schedulers: SchedulersFactory) :
    DefaultLifecycleObserver, LifecycleEventObserver {

    abstract val BIND_EVENT: Lifecycle.Event
    abstract val UNBIND_EVENT: Lifecycle.Event

    protected val disposable = CompositeDisposable()
    private val lifecycleEvents = PublishRelay.create<Lifecycle.Event>()

    abstract fun Binder.bindings()

    /**
     * The owner's lifecycle events, as they arrive while this adapter observes it.
     */
    fun observeLifecycleEvents(): Observable<Lifecycle.Event> = lifecycleEvents

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            BIND_EVENT -> Binder(schedulers).apply { bindings() }.bindings.forEach { disposable.add(it) }
            UNBIND_EVENT -> clear(disposable)
            else -> Unit
        }
        lifecycleEvents.accept(event)
    }

    /** Drops the bindings at UNBIND_EVENT; a subclass may tear down more after super.clear. */
    open fun clear(disposable: CompositeDisposable) = disposable.clear()
}
