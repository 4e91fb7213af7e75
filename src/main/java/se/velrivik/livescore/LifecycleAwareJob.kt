package se.velrivik.livescore

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Job

/**
 * A parent Job that is cancelled, with all its children, when the lifecycle it watches is
 * destroyed. Given an already destroyed lifecycle it starts cancelled.
 */
class LifecycleAwareJob(lifecycle: Lifecycle) : Job by Job(), DefaultLifecycleObserver {

    init {
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            cancel()
        } else {
            lifecycle.addObserver(this)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        cancel()
    }
}
