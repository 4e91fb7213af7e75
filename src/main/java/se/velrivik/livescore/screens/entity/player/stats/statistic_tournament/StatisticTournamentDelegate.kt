/*
 * Plugs tournament rows into the player stats list. isFor claims
 * PlayerStatsItem.StatisticTournament items, onCreateViewHolder inflates the tournament layout
 * into a StatisticTournamentViewHolder, and onBindViewHolder passes each item to its bind. The
 * image loader and click callback given here go to every holder this delegate creates.
 */
package se.velrivik.livescore.screens.entity.player.stats.statistic_tournament

import android.view.LayoutInflater
import android.view.ViewGroup

import se.velrivik.livescore.domain.Tournament
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.screens.entity.databinding.PlayerItemStatisticTournamentBinding
import se.velrivik.livescore.screens.entity.player.stats.PlayerStatsItem
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegate
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class StatisticTournamentDelegate(
    private val inflater: LayoutInflater,
    private val imageLoader: ImageLoader,
    private val onTournamentClicked: (tournament: Tournament) -> Unit,
) : AdapterDelegate<PlayerStatsItem> {
    override fun onCreateViewHolder(parent: ViewGroup): DelegateViewHolder {
        val binding = PlayerItemStatisticTournamentBinding.inflate(inflater, parent, false)
        return StatisticTournamentViewHolder(binding, imageLoader, onTournamentClicked)
    }

    override fun isFor(item: PlayerStatsItem) = item is PlayerStatsItem.StatisticTournament

    /**
     * Casts rely on this delegate having created the holder and on the item having passed isFor; a
     * mismatch throws ClassCastException.
     */
    override fun onBindViewHolder(holder: DelegateViewHolder, item: PlayerStatsItem) {
        (holder as StatisticTournamentViewHolder).bind(item as PlayerStatsItem.StatisticTournament)
    }

    override val viewType = 2
}
