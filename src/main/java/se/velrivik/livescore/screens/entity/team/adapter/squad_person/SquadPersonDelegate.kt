/*
 * Supplies the team list's squad rows: it claims TeamItem.SquadPerson entries, builds a
 * SquadPersonViewHolder from the image loader, a layout inflated without attaching it to the
 * parent, and the click callback, and on bind passes the item to it.
 */
package se.velrivik.livescore.screens.entity.team.adapter.squad_person

import android.view.LayoutInflater
import android.view.ViewGroup

import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.screens.entity.databinding.TeamItemSquadPersonBinding
import se.velrivik.livescore.screens.entity.team.adapter.TeamItem
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegate
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

internal class SquadPersonDelegate(
    private val imageLoader: ImageLoader,
    private val inflater: LayoutInflater,
    private val onClickCallback: (TeamItem.SquadPerson) -> Unit
) : AdapterDelegate<TeamItem> {

    /**
     * Differs from the 1 and 2 of the progress and show-all delegates in this package.
     */
    override val viewType: Int
        get() = 0

    override fun onCreateViewHolder(parent: ViewGroup): DelegateViewHolder {
        return SquadPersonViewHolder(
            imageLoader,
            TeamItemSquadPersonBinding.inflate(inflater, parent, false),
            onClickCallback
        )
    }

    override fun isFor(item: TeamItem): Boolean {
        return item is TeamItem.SquadPerson
    }

    override fun onBindViewHolder(holder: DelegateViewHolder, item: TeamItem) {
        // The casts throw ClassCastException unless holder and item both belong to this delegate.
        val viewHolder = holder as SquadPersonViewHolder
        viewHolder.bind(item as TeamItem.SquadPerson)
    }
}
