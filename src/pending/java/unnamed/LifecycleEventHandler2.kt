/*
 * Handles lifecycle events in one of three ways, chosen by kind, and takes its inputs from the
 * untyped second and third fields. Each branch casts those fields to the types it needs, so a kind
 * paired with the wrong objects fails with ClassCastException on the first event.
 */
package unnamed

class LifecycleEventHandler2(
    val second: Any?,
    val third: Any?,
    val kind: Byte,
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: LifecycleEvent) {
        when (kind.toInt()) {
            0 -> {
                // The third field is a shared flag that records whether start already resumed the
                // controller.
                val eyeDropper = second as ResumableController
                val isResumed = third as BooleanBox

                when (event) {
                    LifecycleEvent.ON_START -> {
                        eyeDropper.resume()
                        isResumed.value = true
                    }

                    // The flag stops a second resume when ON_RESUME follows ON_START, since start
                    // already set the flag to true.
                    LifecycleEvent.ON_RESUME -> {
                        if (!isResumed.value) {
                            eyeDropper.resume()
                        }
                    }

                    LifecycleEvent.ON_PAUSE -> {
                        eyeDropper.pause()
                        // Clearing the flag on pause lets the next ON_RESUME resume again even
                        // when no ON_START comes first.
                        isResumed.value = false
                    }

                    LifecycleEvent.ON_DESTROY -> {
                        eyeDropper.release()
                    }

                    else -> {}
                }
            }

            1 -> {
                val interactionHandler = second as InteractionHandler
                val interactionState = third as InteractionState

                InteractionState.handleLifecycleEvent(interactionHandler, interactionState, source, event)
            }

            else -> {
                // The second field holds the one event this branch reacts to, and every other
                // event is ignored.
                val exampleEvent = second as LifecycleEvent
                val disposableHandle = third as PermissionState

                if (event == exampleEvent) {
                    // Once the status is PermissionGranted it is not read again, so each later
                    // matching event costs nothing.
                    if (disposableHandle.status != PermissionGranted) {
                        disposableHandle.readStatus().also {
                            disposableHandle.statusState.value = it
                        }
                    }
                }
            }
        }
    }
}
