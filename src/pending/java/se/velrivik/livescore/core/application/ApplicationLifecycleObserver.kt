package se.velrivik.livescore.core.application

import androidx.lifecycle.Lifecycle
import io.reactivex.p_2

/**
 * Gives callers lifecycle events of the whole application without registering observers.
 */
interface ApplicationLifecycleObserver {
    val lifecycleStream: p_2<Lifecycle.Event>
}
