/*
 * Base for action providers whose view is built by a subclass and then styled by a list of
 * delegates. Each delegate's init runs once per delegate when the secondary constructor is used.
 * After that, every created view passes through the delegates in list order.
 */
package se.velrivik.livescore.view.action_provider

import android.content.Context
import android.view.View
import androidx.core.view.ActionProvider

abstract class BaseActionProvider<T : View>(context: Context) : ActionProvider(context) {
    constructor(context: Context, delegates: List<ActionProviderDelegate<T>>) : this(context) {
        this.delegates.addAll(delegates)

        this.delegates.forEach { it.init(context) }
    }

    private val delegates = mutableListOf<ActionProviderDelegate<T>>()

    /**
     * Later delegates in the list can override what earlier ones set on the same view.
     */
    override fun onCreateActionView(): View {
        val view = this.createActionView()

        this.delegates.forEach {
            it.onCreateActionView(
                view,
                view.context
            )
        }

        return view
    }

    abstract fun createActionView(): T
}
