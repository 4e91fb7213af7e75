package se.velrivik.livescore.screens.match_info.league_table

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.match_info.league_table.adapter.LeagueTableAdapter
import se.velrivik.livescore.screens.match_info.league_table.adapter.LeagueTableItem
import se.velrivik.livescore.screens.match_info.league_table.model.LeagueTableAction
import se.velrivik.livescore.screens.match_info.league_table.model.LeagueTableState
import se.velrivik.livescore.screens.match_info.league_table.model.TableOf

/**
 * The pages of a team's league tables: one page per table (its Header item and the rows up to the
 * next Header), each a list with its own LeagueTableAdapter from adapterFactory; a page's tab title
 * is its table's name. Progress, no table and errors show as one page without a title. The pages'
 * clicks come out of actions (on the main thread) until the lifecycle is destroyed.
 */
internal class PagesAdapter(
    private val fragment: Fragment,
    private val adapterFactory: () -> LeagueTableAdapter,
    lifecycle: Lifecycle,
    entityId: Long,
    private val schedulers: SchedulersFactory,
    tableOf: TableOf
) : RecyclerView.Adapter<PagesAdapter.PageHolder>() {

    class PageHolder(val list: RecyclerView, val adapter: LeagueTableAdapter) : RecyclerView.ViewHolder(list)

    private val actionRelay = PublishRelay.create<LeagueTableAction>()
    private val disposables = CompositeDisposable()
    private var pages: List<List<LeagueTableItem>> = emptyList()

    val actions: Observable<LeagueTableAction> = actionRelay.observeOn(schedulers.mainThread())

    init {
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) = disposables.clear()
        })
    }

    fun consume(state: LeagueTableState) {
        pages = when (state) {
            is LeagueTableState.Content.Tables -> state.items.fold(mutableListOf<MutableList<LeagueTableItem>>()) { pages, item ->
                if (item is LeagueTableItem.Header || pages.isEmpty()) pages.add(mutableListOf())
                pages.last().add(item)
                pages
            }
            LeagueTableState.Progress -> listOf(listOf(LeagueTableItem.Progress()))
            else -> listOf(listOf(LeagueTableItem.NoTable))
        }
        notifyDataSetChanged()
    }

    fun getTabTitle(position: Int): String? =
        (pages.getOrNull(position)?.firstOrNull() as? LeagueTableItem.Header)?.let { it.name ?: it.tournament.name }

    override fun getItemCount(): Int = pages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val adapter = adapterFactory()
        disposables += Observable.merge(adapter.teamClicks(), adapter.tournamentClicks(), adapter.showFullTableClicks())
            .subscribe(actionRelay)
        val list = RecyclerView(fragment.requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        list.initLeagueTables(adapter).adapter = adapter
        return PageHolder(list, adapter)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) = holder.adapter.updateItems(pages[position])
}
