package se.velrivik.livescore.screens.playoff_trees.tree

import se.velrivik.livescore.platform.Task
import se.velrivik.livescore.screens.playoff_trees.PlayoffTree

/** Reloads the playoff tree with the task's default arguments. */
internal class RetryLoadAction(
    private val loadTree: Task<PlayoffTree>,
) : () -> Unit {

    /**
     * Retry takes a no-argument action, so the task reruns with its defaults.
     */
    override fun invoke() {
        loadTree.invoke()
    }
}
