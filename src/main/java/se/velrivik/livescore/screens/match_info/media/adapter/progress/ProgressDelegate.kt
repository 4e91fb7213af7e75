/*
 * Inflates match_info_item_progress for MediaItem.Progress entries and wraps it in a
 * ShimmerProgressViewHolder. The progress item carries no data, so binding ignores the item and
 * calls the holder's empty bind.
 */
package se.velrivik.livescore.screens.match_info.media.adapter.progress

import android.view.LayoutInflater
import android.view.ViewGroup
import se.velrivik.livescore.screens.match_info.media.R
import se.velrivik.livescore.screens.match_info.media.adapter.MediaItem
import se.velrivik.livescore.screens.match_info.media.databinding.MatchInfoItemProgressBinding
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegate
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class ProgressDelegate(private val inflater: LayoutInflater) : AdapterDelegate<MediaItem> {

    /**
     * View type 1 sits between the content row's 0 and the empty stub's 2.
     */
    override val viewType: Int = 1

    override fun onCreateViewHolder(parent: ViewGroup): DelegateViewHolder {
        val binding = MatchInfoItemProgressBinding.bind(inflater.inflate(R.layout.match_info_item_progress, parent, false))
        return ShimmerProgressViewHolder(binding)
    }

    override fun isFor(item: MediaItem) = item is MediaItem.Progress

    override fun onBindViewHolder(holder: DelegateViewHolder, item: MediaItem) {
        (holder as ShimmerProgressViewHolder).bind()
    }
}
