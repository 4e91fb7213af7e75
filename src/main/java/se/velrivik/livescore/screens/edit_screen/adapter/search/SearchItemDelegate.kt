/*
 * Adapts search results to a delegate-based list: it accepts content rows for teams, tournaments
 * or players, inflates the search_item layout into a SearchItemViewHolder, and passes each matched
 * item to that holder's bind. The click callback goes straight through to every holder it creates.
 */
package se.velrivik.livescore.screens.edit_screen.adapter.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.screens.edit_screen.R
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegate
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class SearchItemDelegate(
    private val inflater: LayoutInflater,
    private val imageLoader: ImageLoader,
    private val onClickCallback: (view: View, holder: DelegateViewHolder) -> kotlin.Unit = { _, _ -> },
) : AdapterDelegate<SearchItem> {

    @SearchViewTypes
    override val viewType: Int
        get() = 0

    override fun onCreateViewHolder(parent: ViewGroup): DelegateViewHolder = SearchItemViewHolder(
        view = inflater.inflate(R.layout.search_item, parent, false),
        imageLoader = imageLoader,
        onClickCallback = onClickCallback,
    )

    // Only TopHit or Item rows whose content is a team, tournament or player match. Any other row
    // or content kind is rejected here.
    override fun isFor(item: SearchItem): Boolean =
        item is SearchItem.Content && (item is SearchItem.Content.TopHit || item is SearchItem.Content.Item) && (item.content is SearchItemContent.Team || item.content is SearchItemContent.Tournament || item.content is SearchItemContent.Player)

    override fun onBindViewHolder(holder: DelegateViewHolder, item: SearchItem) {
        (holder as SearchItemViewHolder).bind(item as SearchItem.Content)
    }
}
