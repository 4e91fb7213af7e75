/*
 * Shows one tournament row with its icon and name, and reports taps on the row through
 * onTournamentClicked.
 */
package se.velrivik.livescore.screens.entity.player.stats.statistic_tournament

import se.velrivik.livescore.domain.Tournament
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.screens.entity.R
import se.velrivik.livescore.screens.entity.databinding.PlayerItemStatisticTournamentBinding
import se.velrivik.livescore.screens.entity.player.stats.PlayerStatsItem
import se.velrivik.livescore.screens.entity.util.loadImages
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class StatisticTournamentViewHolder(
    private val binding: PlayerItemStatisticTournamentBinding,
    private val imageLoader: ImageLoader,
    private val onTournamentClicked: (tournament: Tournament) -> Unit,
) : DelegateViewHolder(binding.root) {

    /**
     * Set on each bind. It stays null until the first bind, and taps before then do nothing.
     */
    private var tournament: Tournament? = null

    init {
        // Registered once per holder and reads the field at tap time, so a recycled holder reports
        // the tournament it was last bound to.
        binding.root.setOnClickListener {
            tournament?.let(onTournamentClicked::invoke)
        }
    }

    fun bind(item: PlayerStatsItem.StatisticTournament) {
        tournament = item.tournament
        // Because of orEmpty, the badge entry stays first even when the badge is null;
        // listOfNotNull drops only a null flag, giving one or two entries.
        binding.icon.loadImages(
            imageLoader,
            listOfNotNull(item.tournamentBadgeThumbnail.orEmpty(), item.regionFlagImageThumbnail),
            R.drawable.tournament_placeholder
        )
        binding.titleText.setText(item.tournamentName)
    }
}
