/*
 * Sets an activity's shared-element enter and return transitions to Material container transforms
 * aimed at the implementer's root view, using the activity from HostActivityDelegate.
 * containerTransition names the root view, installs the matching Material callback, and sets a 300
 * ms enter and a 250 ms return transform. When delay is true, the enter transition is postponed
 * and started again 2.5 seconds later.
 */
package se.velrivik.livescore.utils.ui_delegates

import android.view.View
import androidx.lifecycle.coroutineScope
import com.google.android.material.transition.platform.MaterialContainerTransform
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

interface MaterialContainerTransitionActivityDelegate : ContainerTransition, HostActivityDelegate {

    val rootView: View

    override fun containerTransition(transitionName: String, delay: Boolean) {
        // This name must match the one on the launching screen's view, or the shared element is
        // not paired and the transform has nothing to morph from.
        rootView.transitionName = transitionName
        val activity = hostActivity
        activity.setEnterSharedElementCallback(MaterialContainerTransformSharedElementCallback())

        activity.window.sharedElementEnterTransition = MaterialContainerTransform().apply {
            addTarget(rootView)
            duration = 300L
        }

        activity.window.sharedElementReturnTransition = MaterialContainerTransform().apply {
            addTarget(rootView)
            duration = 250L
        }

        if (delay) {
            activity.postponeEnterTransition()
            // Start the postponed enter transition after a fixed delay
            activity.lifecycle.coroutineScope.launchWhenCreated {
                withContext(Dispatchers.Default) {
                    delay(2500L)
                    // Only the restart is done on Main, because it changes the activity's window
                    // transitions.
                    withContext(Dispatchers.Main) {
                        activity.startPostponedEnterTransition()
                    }
                }
            }
        }
    }
}
