/*
 * Fills one competition row with the tournament's logo images and name, and sends the row's item
 * to the click callback when it is tapped. Each bind replaces the earlier content and listener, so
 * a recycled holder never keeps an older item.
 */
package se.velrivik.livescore.screens.entity.team.adapter.team_competition

import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.screens.entity.R
import se.velrivik.livescore.screens.entity.databinding.TeamItemCompetitionBinding
import se.velrivik.livescore.screens.entity.team.adapter.TeamItem
import se.velrivik.livescore.screens.entity.util.loadImages
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

internal class TeamCompetitionViewHolder(
    private val imageLoader: ImageLoader,
    private val binding: TeamItemCompetitionBinding,
    private val onClickCallback: (TeamItem.Competition) -> Unit,
) : DelegateViewHolder(binding.root) {

    fun bind(squadPerson: TeamItem.Competition) {
        with(squadPerson.tournament) {
            binding.logoImage.loadImages(
                imageLoader = imageLoader,
                urls = listOfNotNull(badge.thumbnail.orEmpty(), region.flagImage.thumbnail),
                errorPlaceholderId = R.drawable.l,
            )
            binding.nameText.text = name
        }
        // The listener is set again on every bind, so it captures the item currently shown.
        binding.contentLayout.setOnClickListener { onClickCallback.invoke(squadPerson) }
    }
}
