/*
 * Observes the process lifecycle and republishes ON_CREATE through ON_STOP on both an Rx relay and
 * a shared flow. Both outputs replay the latest event, so a subscriber arriving late still learns
 * the current state.
 */
package se.velrivik.livescore.core.application

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.jakewharton.rxrelay2.Relay
import com.jakewharton.rxrelay2.BehaviorRelay
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class ApplicationLifecycleImpl : ApplicationLifecycle, DefaultLifecycleObserver {

    /**
     * BehaviorRelay keeps the last event for new subscribers and never terminates.
     */
    override val stream: Relay<Lifecycle.Event> = BehaviorRelay.create()
    /**
     * With replay 1 and DROP_OLDEST, tryEmit always succeeds without suspending.
     */
    override val flow: MutableSharedFlow<Lifecycle.Event> = MutableSharedFlow(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    init {
        // Construct this on the main thread. A new observer gets catch-up events: if the app is
        // already resumed, onCreate, onStart and onResume fire in order.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        stream.accept(Lifecycle.Event.ON_CREATE)
        flow.tryEmit(Lifecycle.Event.ON_CREATE)
    }

    override fun onStart(owner: LifecycleOwner) {
        stream.accept(Lifecycle.Event.ON_START)
        flow.tryEmit(Lifecycle.Event.ON_START)
    }

    override fun onResume(owner: LifecycleOwner) {
        stream.accept(Lifecycle.Event.ON_RESUME)
        flow.tryEmit(Lifecycle.Event.ON_RESUME)
    }

    override fun onPause(owner: LifecycleOwner) {
        stream.accept(Lifecycle.Event.ON_PAUSE)
        flow.tryEmit(Lifecycle.Event.ON_PAUSE)
    }

    override fun onStop(owner: LifecycleOwner) {
        stream.accept(Lifecycle.Event.ON_STOP)
        flow.tryEmit(Lifecycle.Event.ON_STOP)
    }


}
