/*
 * Keeps delegates keyed by viewType. getItemViewType picks the type of a delegate that accepts the
 * item, and creation and binding look the delegate up by that type. Every failed lookup throws a
 * RuntimeException instead of falling back to a default.
 */
package se.velrivik.livescore.utils.adapter_delegate

import android.view.ViewGroup

class DefaultAdapterDelegateManager<T> : AdapterDelegateManager<T> {

    /**
     * mutableMapOf keeps insertion order, so iteration follows the order of registration.
     */
    private val delegates = mutableMapOf<Int, AdapterDelegate<T>>()

    override fun getItemViewType(item: T): Int {
        // If two delegates accept the same item, the one registered first wins.
        for ((key, value) in delegates) {
            if (value.isFor(item)) {
                return key
            }
        }

        throw RuntimeException("There is no AdapterDelegate for item=$item.")
    }

    override fun onBindViewHolder(holder: DelegateViewHolder, item: T) {
        // holder.itemViewType is the value RecyclerView got from getItemViewType when it created
        // this holder.
        delegates[holder.itemViewType]?.onBindViewHolder(holder, item)
            ?: throw RuntimeException("""There is no appropriate AdapterDelegate for ${holder.itemViewType}, 
                    |holder = $holder, 
                    |delegates = $delegates""".trimMargin())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder {
        return delegates[viewType]?.onCreateViewHolder(parent)
            ?: throw RuntimeException("There is no appropriate AdapterDelegate for $viewType.")
    }

    override fun registerViewItem(delegate: AdapterDelegate<T>) {
        // A second delegate for a viewType that is already taken throws, and the first
        // registration stays.
        delegates[delegate.viewType]?.also { throw RuntimeException("You have a delegate for specified viewType. Registered delegate = $delegate, current delegate = $it.") }
            ?: delegates.put(delegate.viewType, delegate)
    }

    override fun onBindViewHolder(holder: DelegateViewHolder, position: Int, item: T) {
        delegates[position]?.onBindViewHolder(holder, item)
            ?: throw RuntimeException("""There is no appropriate AdapterDelegate for ${holder.itemViewType}, 
                    |holder = $holder, 
                    |delegates = $delegates""".trimMargin())
    }
}
