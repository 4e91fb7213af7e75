/*
 * Wraps another adapter delegate manager and passes every view-type, create and bind call straight
 * to it, while keeping its own list of registered delegates that also implement Themeable. A theme
 * given to consumeTheme goes to each delegate in that list, so only delegates registered through
 * this wrapper get themed.
 */
package se.velrivik.livescore.theme

import android.view.ViewGroup
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegate
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegateManager
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class ThemeableAdapterDelegateManager<T>(
    private val delegateManager: AdapterDelegateManager<T>
) : AdapterDelegateManager<T>, Themeable {

    private val themeables = mutableListOf<Themeable>()

    override fun consumeTheme(theme: AppTheme) {
        themeables.forEach { themeable ->
            themeable.consumeTheme(theme)
        }
    }

    override fun getItemViewType(o: T): Int =
        delegateManager.getItemViewType(o)

    override fun onBindViewHolder(holder: DelegateViewHolder, position: Int, o: T) {
        delegateManager.onBindViewHolder(holder, position, o)
    }

    override fun onBindViewHolder(holder: DelegateViewHolder, o: T) {
        delegateManager.onBindViewHolder(holder, o)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder =
        delegateManager.onCreateViewHolder(parent, viewType)

    override fun registerViewItem(delegate: AdapterDelegate<T>) {
        // A delegate registered twice is added to the list twice, and then receives each theme
        // twice.
        if (delegate is Themeable) {
            themeables.add(delegate)
        }

        delegateManager.registerViewItem(delegate)
    }

    /**
     * This is true whatever the wrapped manager reports.
     */
    override val canBeAsync: Boolean get() = true
}
