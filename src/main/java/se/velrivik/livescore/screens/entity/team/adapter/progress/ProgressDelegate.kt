/*
 * Supplies the team list's loading row: it claims TeamItem.Progress entries, inflates the progress
 * layout without attaching it to the parent, and wraps it in a ShimmerProgressViewHolder that
 * needs no item data to bind.
 */
package se.velrivik.livescore.screens.entity.team.adapter.progress

import android.view.LayoutInflater
import android.view.ViewGroup

import se.velrivik.livescore.screens.entity.databinding.TeamItemProgressBinding
import se.velrivik.livescore.screens.entity.team.adapter.TeamItem
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegate
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

internal class ProgressDelegate(private val inflater: LayoutInflater) : AdapterDelegate<TeamItem> {

    /**
     * Kept apart from the 0 and 2 used by the squad-person and show-all delegates in this package.
     */
    override val viewType: Int
        get() = 1

    override fun onCreateViewHolder(parent: ViewGroup): DelegateViewHolder {
        return ShimmerProgressViewHolder(TeamItemProgressBinding.inflate(inflater, parent, false))
    }

    override fun isFor(item: TeamItem): Boolean {
        return item is TeamItem.Progress
    }

    override fun onBindViewHolder(holder: DelegateViewHolder, item: TeamItem) {
        val viewHolder = holder as ShimmerProgressViewHolder
        viewHolder.bind()
    }
}
