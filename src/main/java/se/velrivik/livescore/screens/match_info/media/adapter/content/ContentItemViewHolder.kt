/*
 * Fills one media row from a content item's payload: thumbnail, title with a color that shows
 * whether it was viewed, the link's host, and a relative age. It also wires the click callback.
 */
package se.velrivik.livescore.screens.match_info.media.adapter.content

import android.net.Uri
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.image_loader.ImageRequest
import se.velrivik.livescore.screens.match_info.media.R
import se.velrivik.livescore.screens.match_info.media.adapter.MediaItem
import se.velrivik.livescore.screens.match_info.media.databinding.MatchInfoMediaItemBinding
import se.velrivik.livescore.time.TimeProvider
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder
import se.velrivik.livescore.utils.android.dp2px
import se.velrivik.livescore.utils.android.makeGone
import se.velrivik.livescore.utils.android.makeVisible
import se.velrivik.livescore.utils.android.visibleIf
import se.velrivik.livescore.utils.uikit.textDistanceBetween

class ContentItemViewHolder(
    private val timeProvider: TimeProvider,
    private val imageLoader: ImageLoader,
    private val binding: MatchInfoMediaItemBinding,
    private val onClickCallback: (MediaItem.Content) -> Unit
) : DelegateViewHolder(binding.root) {

    fun bind(contentItem: MediaItem.Content) {
        val context = itemView.context

        val payload = contentItem.payload

        // With a thumbnail URL the icon is shown and loaded at 128 by 72 dp converted to pixels;
        // without one the icon is hidden.
        payload.thumbnailUrl?.let {
            binding.iconImage.makeVisible()
            val request = ImageRequest.Builder()
                .from(it)
                .size(128.dp2px, 72.dp2px)

            imageLoader.load(request.into(binding.iconImage).build())
        } ?: binding.iconImage.makeGone()

        payload.title.let { binding.statusText.text = it }
        // Only true selects the secondary color; false and any other value fall to the primary
        // color.
        val colorId = when (payload.hasBeenViewed) {
            true -> R.color.secondaryTextColor
            else -> R.color.primaryTextColor
        }

        with(binding.statusText) { setTextColor(context.getColor(colorId)) }

        // The host is read from the parsed URL and shown as subtitle text, which is visible only
        // when the host is non-empty.
        val uri = Uri.parse(payload.url)
        binding.subtitleText.visibleIf(!uri.host.isNullOrEmpty())
        binding.titleText.visibleIf(uri != null)

        binding.subtitleText.text = uri.host

        // The time text shows the distance from the item's creation time to now, with both
        // converted to zoned date-times by the time provider.
        binding.timeText.text = context.textDistanceBetween(timeProvider.zonedDateTime(payload.createdAt), timeProvider.nowZonedDateTime())

        // The listener sits on detailsLayout, not the whole row, and captures this item, so each
        // rebind replaces the previous one.
        binding.detailsLayout.setOnClickListener { onClickCallback(contentItem) }
    }
}
