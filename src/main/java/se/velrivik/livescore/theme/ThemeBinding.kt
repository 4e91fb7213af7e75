/*
 * Keeps each Themeable in step with the app theme. At construction, themeables with canBeAsync
 * false get the current theme synchronously. Then, between ON_CREATE and ON_DESTROY, every
 * themeable gets its own subscription to theme changes.
 */
package se.velrivik.livescore.theme

import androidx.lifecycle.Lifecycle
import se.velrivik.livescore.core.Binder
import se.velrivik.livescore.core.BindingAdapter
import se.velrivik.livescore.schedulers.SchedulersFactory

/**
 * Bindings to handle theme changes.
 */
class ThemeBinding(
        private val appThemeService: AppThemeServiceProxy,
        private val themeables: List<Themeable>,
        schedulers: SchedulersFactory
) : BindingAdapter(schedulers) {

    override val BIND_EVENT: Lifecycle.Event
        get() = Lifecycle.Event.ON_CREATE

    override val UNBIND_EVENT: Lifecycle.Event
        get() = Lifecycle.Event.ON_DESTROY

    init {
        val initialTheme = appThemeService.getTheme()
        themeables.forEach {
            if (it.canBeAsync.not()) it.consumeTheme(initialTheme)
        }
    }

    override fun Binder.bindings() {
        themeables.forEach { themeable ->
            appThemeService.observeAppTheme()
                    .let { if (themeable.canBeAsync.not()) it.skip(1) else it }
                    .let { toUi(it, themeable::consumeTheme) }
        }
    }

}
