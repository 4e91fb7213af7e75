/*
 * Observes a lifecycle owner so that each start subscribes the view to the theme stream, and each
 * stop drops every subscription made since.
 */
package se.velrivik.livescore.core

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.OnLifecycleEvent
import io.reactivex.disposables.CompositeDisposable
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.utils.theming.ThemeService

/**
 * Feeds themes to the view from ON_START; subscriptions stay held until ON_STOP.
 */
class BaseBinding(
        private val themeService: ThemeService,
        private val themeView: ThemeView,
        private val schedulers: SchedulersFactory
) : LifecycleObserver {

    /**
     * This is shared across start and stop cycles; clear() disposes the held subscriptions but
     * leaves the container usable, so the next ON_START can add to it again.
     */
    private val disposable: CompositeDisposable = CompositeDisposable()

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun bind() {
        Binder(schedulers).apply {
            bind(themeService.currentThemes(), themeView::consumeTheme)
            // These are copied into the shared container so that unbind can reach them after this
            // local Binder is gone.
            disposables().forEach(disposable::add)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun unbind() {
        disposable.clear()
    }
}
