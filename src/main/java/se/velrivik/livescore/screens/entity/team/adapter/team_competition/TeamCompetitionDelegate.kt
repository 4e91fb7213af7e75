/*
 * Binds team competition rows in a delegate-based RecyclerView adapter. The delegate claims every
 * TeamItem.Competition, inflates a TeamCompetitionViewHolder from the row binding, and passes the
 * item into that holder's bind. The click callback goes from the constructor into each holder it
 * creates, so one handler serves every competition row.
 */
package se.velrivik.livescore.screens.entity.team.adapter.team_competition

import android.view.LayoutInflater
import android.view.ViewGroup

import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.screens.entity.databinding.TeamItemCompetitionBinding
import se.velrivik.livescore.screens.entity.team.adapter.TeamItem
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegate
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

internal class TeamCompetitionDelegate(
    private val imageLoader: ImageLoader,
    private val inflater: LayoutInflater,
    private val onClickCallback: (TeamItem.Competition) -> Unit,
) : AdapterDelegate<TeamItem> {

    /**
     * The adapter uses this number to pair items from isFor with holders made by
     * onCreateViewHolder.
     */
    override val viewType: Int = 3

    override fun isFor(item: TeamItem): Boolean = item is TeamItem.Competition

    override fun onCreateViewHolder(parent: ViewGroup): DelegateViewHolder {
        // The inflate call passes false for attach because the RecyclerView adds the row itself.
        return TeamCompetitionViewHolder(
            imageLoader = imageLoader,
            binding = TeamItemCompetitionBinding.inflate(inflater, parent, false),
            onClickCallback = onClickCallback,
        )
    }

    override fun onBindViewHolder(
        holder: DelegateViewHolder,
        item: TeamItem,
    ) {
        // Both casts depend on the holder coming from onCreateViewHolder and the item passing
        // isFor. Any other holder or item throws ClassCastException.
        holder as TeamCompetitionViewHolder
        holder.bind(item as TeamItem.Competition)
    }
}
