/*
 * Builds and binds list rows for MediaItem.Content entries. The adapter uses isFor to choose this
 * delegate. onCreateViewHolder inflates the media row and wraps it in a ContentItemViewHolder,
 * passing along the time provider, image loader and click callback. onBindViewHolder then passes
 * each content item to that holder.
 */
package se.velrivik.livescore.screens.match_info.media.adapter.content

import android.view.LayoutInflater
import android.view.ViewGroup
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.screens.match_info.media.R
import se.velrivik.livescore.screens.match_info.media.adapter.MediaItem
import se.velrivik.livescore.screens.match_info.media.databinding.MatchInfoMediaItemBinding
import se.velrivik.livescore.time.TimeProvider
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegate
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class ContentItemDelegate(
    private val timeProvider: TimeProvider,
    private val imageLoader: ImageLoader,
    private val inflater: LayoutInflater,
    private val onClickCallback: (MediaItem.Content) -> Unit
) : AdapterDelegate<MediaItem> {

    /**
     * View type 0 differs from ProgressDelegate's 1 and EmptyStubDelegate's 2.
     */
    override val viewType: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup): DelegateViewHolder {
        val binding = MatchInfoMediaItemBinding.bind(inflater.inflate(R.layout.match_info_media_item, parent, false))
        return ContentItemViewHolder(timeProvider, imageLoader, binding, onClickCallback)
    }

    override fun isFor(item: MediaItem): Boolean = item is MediaItem.Content

    /**
     * Both casts assume the holder came from onCreateViewHolder here and the item passed isFor;
     * any other pairing throws ClassCastException.
     */
    override fun onBindViewHolder(holder: DelegateViewHolder, item: MediaItem) {
        (holder as ContentItemViewHolder).bind(item as MediaItem.Content)
    }
}
