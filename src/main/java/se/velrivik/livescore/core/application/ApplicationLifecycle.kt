/*
 * Exposes the same lifecycle events twice: as an RxJava Observable and as a coroutine Flow.
 */
package se.velrivik.livescore.core.application

import androidx.lifecycle.Lifecycle
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow

interface ApplicationLifecycle {
    val stream: Observable<Lifecycle.Event>

    val flow: Flow<Lifecycle.Event>
}
