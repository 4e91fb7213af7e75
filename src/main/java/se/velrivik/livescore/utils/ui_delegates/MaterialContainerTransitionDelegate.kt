/*
 * Sets a Material container transform as the shared-element enter transition of the fragment
 * returned by getHostFragment. The transition name is set inside a coroutine that waits until the
 * fragment is STARTED, because requireView throws before the view exists. With delay true, the
 * fragment postpones its enter transition and resumes it on the main thread 2.5 seconds later.
 * This does not happen if its lifecycle scope is cancelled first.
 */
package se.velrivik.livescore.utils.ui_delegates

import androidx.fragment.app.Fragment
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import com.google.android.material.transition.MaterialContainerTransform
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

interface MaterialContainerTransitionDelegate : ContainerTransition {

    fun getHostFragment(): Fragment

    override fun containerTransition(transitionName: String, delay: Boolean) {
        getHostFragment().apply {
            sharedElementEnterTransition = MaterialContainerTransform()
            // If the lifecycle never reaches STARTED, the name is never applied.
            lifecycleScope.launchWhenStarted {
                requireView().transitionName = transitionName
            }

            if (delay) {
                postponeEnterTransition()
                // Start the postponed enter transition after a fixed delay
                lifecycle.coroutineScope.launchWhenStarted {
                    withContext(Dispatchers.Default) {
                        delay(2500L)
                        withContext(Dispatchers.Main) {
                            startPostponedEnterTransition()
                        }
                    }
                }
            }
        }
    }
}
