/*
 * Feeds a RecyclerView with TeamItem rows. The constructor registers four delegates with the
 * AdapterDelegateManager, and the adapter then hands view-type lookup, holder creation and binding
 * to that manager. Rows live in an AsyncListDiffer, so every count and position lookup reads
 * differ.currentList. Clicks reported by the delegates are pushed into PublishRelays and exposed
 * as Observables, so a subscriber only receives clicks made after it subscribes.
 */
package se.velrivik.livescore.screens.entity.team.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import se.velrivik.livescore.domain.ids.TeamId
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.screens.entity.team.adapter.progress.ProgressDelegate
import se.velrivik.livescore.screens.entity.team.adapter.show_all.ShowAllDelegate
import se.velrivik.livescore.screens.entity.team.adapter.squad_person.SquadPersonDelegate
import se.velrivik.livescore.screens.entity.team.adapter.team_competition.TeamCompetitionDelegate
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegateManager
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class TeamAdapter(
        context: Context,
        private val delegateManager: AdapterDelegateManager<TeamItem>,
        imageLoader: ImageLoader
) : RecyclerView.Adapter<DelegateViewHolder>() {

    private val squadPersonClicks = PublishRelay.create<TeamItem.SquadPerson>()

    /**
     * Pairs the team id with the clicked View, so a subscriber knows which team was tapped and
     * which view was tapped.
     */
    private val showAllClicks = PublishRelay.create<Pair<TeamId, View>>()

    private val teamCompetitionClicks = PublishRelay.create<TeamItem.Competition>()

    /**
     * Passing this adapter lets the differ send the computed insert, remove and change events
     * straight to it.
     */
    private val differ = AsyncListDiffer(this, TeamAdapterDiffUtil())

    init {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // Registration happens in init so every row type has a delegate before the first
        // getItemViewType or bind call.
        delegateManager.registerViewItem(SquadPersonDelegate(imageLoader, layoutInflater, squadPersonClicks::accept))
        delegateManager.registerViewItem(ProgressDelegate(layoutInflater))
        delegateManager.registerViewItem(ShowAllDelegate(layoutInflater, { teamId, view -> showAllClicks.accept(teamId to view) }))
        delegateManager.registerViewItem(TeamCompetitionDelegate(imageLoader, layoutInflater, teamCompetitionClicks::accept))
    }

    override fun getItemCount(): Int = differ.currentList.size

    /**
     * Unlike getItem, this indexes currentList directly, so the position must be within the list's
     * size.
     */
    override fun getItemViewType(position: Int): Int {
        val item = differ.currentList[position]
        return delegateManager.getItemViewType(item)
    }

    fun getItem(position: Int): TeamItem? = differ.currentList.getOrNull(position)

    fun getShowAllClicks(): Observable<Pair<TeamId, View>> = showAllClicks

    fun getSquadPersonClicks(): Observable<TeamItem.SquadPerson> = squadPersonClicks

    fun getTeamCompetitionClicks(): Observable<TeamItem.Competition> = teamCompetitionClicks

    /**
     * The diff runs off the main thread, so currentList and getItemCount change only once it
     * finishes, not on return.
     */
    fun updateItems(items: List<TeamItem>) {
        differ.submitList(items)
    }

    override fun onBindViewHolder(holder: DelegateViewHolder, position: Int) {
        // The view type is looked up again here so the manager picks the same delegate that
        // created the holder.
        val viewType = getItemViewType(position)
        val item = differ.currentList[position]

        delegateManager.onBindViewHolder(holder, viewType, item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder {
        return delegateManager.onCreateViewHolder(parent, viewType)
    }
}
