/*
 * Fills a squad row from the item's player: the photo and flag load through the image loader, and
 * the text views get the display name, the position and, when withInfo is set, the height and
 * weight. A click anywhere on the row returns the whole item. Both images, the info row and its
 * texts are set or cleared on each bind, so a reused holder drops the previous player's values.
 */
package se.velrivik.livescore.screens.entity.team.adapter.squad_person

import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.image_loader.ImageRequest
import se.velrivik.livescore.screens.entity.R
import se.velrivik.livescore.screens.entity.databinding.TeamItemSquadPersonBinding
import se.velrivik.livescore.screens.entity.team.adapter.TeamItem
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder
import se.velrivik.livescore.utils.android.makeGone
import se.velrivik.livescore.utils.android.makeVisible
import se.velrivik.livescore.utils.uikit.getResId

class SquadPersonViewHolder(
    private val imageLoader: ImageLoader,
    private val binding: TeamItemSquadPersonBinding,
    private val onClickCallback: (TeamItem.SquadPerson) -> Unit
) : DelegateViewHolder(binding.root) {

    fun bind(squadPerson: TeamItem.SquadPerson) {
        with(squadPerson.player) {
            // With no thumbnail the placeholder drawable is set directly, so the loader only gets
            // a real source.
            photo?.thumbnail?.let {
                imageLoader.load(
                    ImageRequest.Builder()
                        .placeHolder(R.drawable.g)
                        .from(it)
                        .into(binding.photoView)
                        .build()
                )
            } ?: binding.photoView.setImageResource(R.drawable.g)
            // The flag view is shown before loading and hidden when there is no flag thumbnail.
            region?.flagImage?.thumbnail?.let {
                binding.iconView.makeVisible()
                imageLoader.load(
                    ImageRequest.Builder()
                        .placeHolder(R.drawable.l)
                        .from(it)
                        .into(binding.iconView)
                        .build()
                )
            } ?: binding.iconView.makeGone()
            binding.ageView.text = displayName
            this.position.getResId()?.let { binding.positionView.setText(it) }

            if (squadPerson.withInfo) {
                binding.infoRow.makeVisible()
                // Values pass through toInt before formatting; a missing value writes an empty
                // string instead of keeping the old text.
                binding.nameView.text =
                    height?.let { binding.root.context.getString(R.string.p0, it.toInt()) } ?: ""
                binding.numberView.text =
                    weight?.let { binding.root.context.getString(R.string.q0, it.toInt()) } ?: ""
            } else {
                binding.infoRow.makeGone()
            }

            // Set again on each bind so the click reports the item currently shown.
            binding.root.setOnClickListener { onClickCallback(squadPerson) }
        }
    }

}
