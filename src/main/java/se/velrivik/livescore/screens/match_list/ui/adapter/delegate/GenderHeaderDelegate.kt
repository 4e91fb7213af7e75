/*
 * Handles the gender header. Its holder is built directly from the parent's context instead of an
 * inflater. The holder receives the onChanged callback for Sex choices and is bound with
 * GenderHeader items.
 */
package se.velrivik.livescore.screens.match_list.ui.adapter.delegate

import android.view.ViewGroup

import se.velrivik.livescore.domain.Sex
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListItem
import se.velrivik.livescore.screens.match_list.ui.adapter.view_holder.GenderHeaderViewHolder
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegate
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class GenderHeaderDelegate(
    private val onChanged: (Sex) -> Unit,
) : AdapterDelegate<MatchListItem> {
    /**
     * Unlike the other delegates, this viewType is a stored property set once rather than a
     * getter; the value 23 is the same either way.
     */
    override val viewType: Int = 23

    override fun onCreateViewHolder(parent: ViewGroup): DelegateViewHolder =
        GenderHeaderViewHolder(parent.context, onChanged)

    override fun isFor(item: MatchListItem) = item is MatchListItem.GenderHeader

    /**
     * The casts throw ClassCastException if an item other than GenderHeader, or a foreign holder,
     * is passed.
     */
    override fun onBindViewHolder(holder: DelegateViewHolder, item: MatchListItem) {
        (holder as GenderHeaderViewHolder).bind(item as MatchListItem.GenderHeader)
    }
}
