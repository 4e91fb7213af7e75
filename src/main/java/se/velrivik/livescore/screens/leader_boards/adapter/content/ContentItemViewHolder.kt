/*
 * Fills one player row from a Content item's payload. It starts the avatar and flag image loads,
 * writes the rank, name, points and odds text, and attaches the click callback. The optional
 * fields (flag, team and odds) show their view only when the value is present and hide it
 * otherwise.
 */
package se.velrivik.livescore.screens.leader_boards.adapter.content

import java.text.NumberFormat
import java.util.Locale
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.image_loader.ImageRequest
import se.velrivik.livescore.screens.leader_boards.R
import se.velrivik.livescore.screens.leader_boards.adapter.LeaderBoardItem
import se.velrivik.livescore.screens.leader_boards.databinding.LeaderBoardPlayerItemBinding
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder
import se.velrivik.livescore.utils.android.makeGone
import se.velrivik.livescore.utils.android.makeVisible

class ContentItemViewHolder(
    private val numberFormat: NumberFormat,
    private val imageLoader: ImageLoader,
    private val binding: LeaderBoardPlayerItemBinding,
    private val onClickCallback: (LeaderBoardItem.Content) -> Unit
) : DelegateViewHolder(binding.root) {

    fun bind(contentItem: LeaderBoardItem.Content) {
        val item = contentItem.payload

        val imageRequest = ImageRequest.Builder()
            .placeHolder(R.drawable.player_placeholder)
            .from(item.thumbNail)
            .into(binding.headerImage)
            .build()
        imageLoader.load(imageRequest)

        // The flag shows only when the region, its flag image and that image's thumbnail are all
        // non-null. Each branch sets visibility, so binding again never keeps the state left by an
        // earlier item.
        item.region?.flagImage?.thumbnail?.let {
            binding.flag.makeVisible()
            val flagImageRequest = ImageRequest.Builder()
                .placeHolder(R.drawable.flag_placeholder)
                .from(it)
                .into(binding.flag)
                .build()
            imageLoader.load(flagImageRequest)
        } ?: binding.flag.makeGone()

        binding.rankText.text = numberFormat.format(item.rank)
        binding.nameText.text = item.name
        item.team?.let {
            binding.club.makeVisible()
            binding.club.text = it.name
        } ?: binding.club.makeGone()
        binding.pointsText.text = numberFormat.format(item.value)
        item.odds?.let {
            // Formats to two decimals in the device locale, so 2.5 becomes 2.50, or 2,50 where the
            // locale uses a decimal comma.
            val formattedOdd = String.format(Locale.getDefault(), "%.2f", it.toDouble())
            binding.odds.makeVisible()
            binding.odds.text = formattedOdd
        } ?: binding.odds.makeGone()

        // The listener is set on every bind so the callback receives this item rather than one
        // from an earlier bind.
        binding.nameContainer.setOnClickListener { onClickCallback(contentItem) }
    }
}
