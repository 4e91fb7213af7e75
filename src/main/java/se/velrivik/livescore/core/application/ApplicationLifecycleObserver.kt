/*
 * Exposes application-wide lifecycle events as an Rx Observable for subscribers.
 */
package se.velrivik.livescore.core.application

import androidx.lifecycle.Lifecycle
import io.reactivex.Observable

interface ApplicationLifecycleObserver {
    val lifecycleStream: Observable<Lifecycle.Event>
}
