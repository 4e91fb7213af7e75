/*
 * Supplies the team list's show-all row: it claims TeamItem.ShowAll entries, inflates their layout
 * without attaching it to the parent, and gives each new ShowAllViewHolder the click callback that
 * receives a team id and a view.
 */
package se.velrivik.livescore.screens.entity.team.adapter.show_all

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import se.velrivik.livescore.domain.ids.TeamId
import se.velrivik.livescore.screens.entity.databinding.TeamItemShowAllBinding
import se.velrivik.livescore.screens.entity.team.adapter.TeamItem
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegate
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

internal class ShowAllDelegate(
    private val inflater: LayoutInflater,
    private val onClickListener: (TeamId, View) -> Unit
) : AdapterDelegate<TeamItem> {

    override val viewType: Int
        get() = 2

    override fun onCreateViewHolder(parent: ViewGroup): DelegateViewHolder {
        return ShowAllViewHolder(
            TeamItemShowAllBinding.inflate(inflater, parent, false),
            onClickListener
        )
    }

    override fun isFor(item: TeamItem): Boolean {
        return item is TeamItem.ShowAll
    }

    /**
     * Both casts assume the holder came from this delegate and the item passed isFor; any other
     * pairing throws ClassCastException.
     */
    override fun onBindViewHolder(holder: DelegateViewHolder, item: TeamItem) {
        val viewHolder = holder as ShowAllViewHolder
        viewHolder.bind(item as TeamItem.ShowAll)
    }
}
