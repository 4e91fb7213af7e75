/*
 * Emits a view, then for a view group everything its child iterator yields.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

private suspend fun FlowCollectorScope.walkViewTree(view: View) {
    emit(view)
    if (view is ViewGroup) {
        emitAll(
            FlowWrapper(
                ViewGroupIterator(view)
            )
        )
    }
}
