/*
 * Turns process lifecycle callbacks into an Rx stream. Registering with ProcessLifecycleOwner on
 * construction makes each overridden callback push its matching event into one relay.
 */
package se.velrivik.livescore.core.application

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.jakewharton.rxrelay2.Relay
import com.jakewharton.rxrelay2.BehaviorRelay

/**
 * Forwards lifecycle events to rx stream
 */
class ApplicationLifecycleObserverImpl : ApplicationLifecycleObserver, DefaultLifecycleObserver {

    /**
     * BehaviorRelay replays the latest event to each new subscriber, so a late subscriber still
     * sees the current state; ON_DESTROY is never emitted because onDestroy is not overridden.
     */
    override val lifecycleStream: Relay<Lifecycle.Event> =
        BehaviorRelay.create<Lifecycle.Event>()

    init {
        // addObserver requires the main thread, so this object must be constructed there.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        lifecycleStream.accept(Lifecycle.Event.ON_CREATE)
    }

    override fun onPause(owner: LifecycleOwner) {
        lifecycleStream.accept(Lifecycle.Event.ON_PAUSE)
    }

    override fun onResume(owner: LifecycleOwner) {
        lifecycleStream.accept(Lifecycle.Event.ON_RESUME)
    }

    override fun onStart(owner: LifecycleOwner) {
        lifecycleStream.accept(Lifecycle.Event.ON_START)
    }

    override fun onStop(owner: LifecycleOwner) {
        lifecycleStream.accept(Lifecycle.Event.ON_STOP)
    }
}
