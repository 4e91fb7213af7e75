/*
 * Keeps the top scorers view and view model wired together only while the observed lifecycle is
 * resumed. Each resume builds a new Binder that sends view model data to the view and the view's
 * sort order back to the view model, and each pause drops those bindings.
 */
package se.velrivik.livescore.activities.follow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.disposables.CompositeDisposable
import se.velrivik.livescore.core.Binder
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.top_scorers.TopScorersView
import se.velrivik.livescore.screens.top_scorers.TopScorersViewModel

class FollowBinding(
    val view: TopScorersView,
    val viewModel: TopScorersViewModel,
    val schedulers: SchedulersFactory
) : LifecycleObserver {

    private val disposable = CompositeDisposable()

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun bind() {
        Binder(schedulers).apply {
            toUi(viewModel.data, view::updateData)
            fromUi(view.sortOrder, viewModel::updateSortOrder)
        }.bindings.forEach { disposable.add(it) }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun unbind() {
        // clear() disposes the bindings but leaves the container open, so the next resume can add
        // fresh ones; dispose() would make later additions dispose at once.
        disposable.clear()
    }
}
