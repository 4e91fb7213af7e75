/*
 * Renders MatchListItem.EmptyStub entries: isFor claims the item, onCreateViewHolder inflates the
 * layout into an EmptyStubViewHolder, and onBindViewHolder hands the stub to that holder.
 */
package se.velrivik.livescore.screens.match_list.ui.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import se.velrivik.livescore.screens.match_list.ui.R
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListItem
import se.velrivik.livescore.screens.match_list.ui.adapter.view_holder.EmptyStubViewHolder
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegate
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class EmptyStubDelegate(
    private val inflater: LayoutInflater,
) : AdapterDelegate<MatchListItem> {
    /**
     * The value 4 differs from the 17, 11, 19 and 23 returned by the other delegates in this
     * package.
     */
    override val viewType get() = 4

    override fun onCreateViewHolder(parent: ViewGroup): DelegateViewHolder =
        EmptyStubViewHolder(inflater.inflate(R.layout.a, parent, false))

    override fun isFor(item: MatchListItem) = item is MatchListItem.EmptyStub

    /**
     * Both casts throw ClassCastException if an item other than EmptyStub, or a holder built
     * elsewhere, reaches this method.
     */
    override fun onBindViewHolder(holder: DelegateViewHolder, item: MatchListItem) {
        (holder as EmptyStubViewHolder).bind(item as MatchListItem.EmptyStub)
    }
}
