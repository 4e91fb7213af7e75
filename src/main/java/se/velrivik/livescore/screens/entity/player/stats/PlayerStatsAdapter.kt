/*
 * Shows a player's statistics in a RecyclerView. Lists passed to updateItems are diffed off the
 * main thread by an AsyncListDiffer using PlayerAdapterDiffUtil, and every count, view-type and
 * bind lookup reads the differ's current list. Creating and binding rows is handed to a delegate
 * manager holding the delegates registered in init. Team and tournament clicks from rows go into
 * relays that callers subscribe to through the observe methods, and consumeTheme passes a new
 * theme to the delegates and redraws.
 */
package se.velrivik.livescore.screens.entity.player.stats

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable

import kotlinx.coroutines.CoroutineScope

import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.domain.Tournament
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.screens.entity.player.stats.progress.ProgressDelegate
import se.velrivik.livescore.screens.entity.player.stats.statistic.StatisticDelegate
import se.velrivik.livescore.screens.entity.player.stats.statistic_section.StatisticSectionDelegate
import se.velrivik.livescore.screens.entity.player.stats.statistic_tournament.StatisticTournamentDelegate
import se.velrivik.livescore.screens.entity.player.stats.team_filter.TeamFilterDelegate
import se.velrivik.livescore.theme.Themeable
import se.velrivik.livescore.theme.ThemeableAdapterDelegateManager
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegateManager
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class PlayerStatsAdapter(
    context: Context,
    scope: CoroutineScope,
    appTheme: AppTheme,
    delegateManagerDelegate: AdapterDelegateManager<PlayerStatsItem>,
    imageLoader: ImageLoader
) : RecyclerView.Adapter<DelegateViewHolder>(), Themeable {

    /**
     * Wraps the given manager so that consumeTheme can pass themes on to the registered delegates.
     */
    private val delegateManager = ThemeableAdapterDelegateManager(delegateManagerDelegate)
    override val canBeAsync: Boolean = true

    /**
     * PublishRelay emits only to current subscribers and replays nothing, so clicks made before a
     * caller subscribes are lost.
     */
    private val clickedTeamIdRelay = PublishRelay.create<Long>()

    private val selectedTeamIdRelay = PublishRelay.create<Long>()

    private val clickedTournamentRelay = PublishRelay.create<Tournament>()

    /**
     * currentList changes only when a background diff finishes, so reads use it rather than the
     * list last submitted.
     */
    private val differ = AsyncListDiffer(this, PlayerAdapterDiffUtil())

    private var theme: AppTheme = appTheme

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        delegateManager.registerViewItem(ProgressDelegate(inflater))
        delegateManager.registerViewItem(TeamFilterDelegate(context, scope, theme, clickedTeamIdRelay::accept, selectedTeamIdRelay::accept))
        delegateManager.registerViewItem(StatisticTournamentDelegate(inflater, imageLoader, clickedTournamentRelay::accept))
        delegateManager.registerViewItem(StatisticSectionDelegate(inflater))
        delegateManager.registerViewItem(StatisticDelegate(inflater))
    }

    override fun consumeTheme(theme: AppTheme) {
        // A theme with the same identifier is ignored, avoiding a full rebind; otherwise every row
        // is rebound with the new theme.
        if (this.theme.identifier != theme.identifier) {
            this.theme = theme
            delegateManager.consumeTheme(theme)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = differ.currentList.size

    override fun getItemViewType(position: Int): Int = delegateManager.getItemViewType(differ.currentList[position])

    /**
     * Returns null for an out-of-range position, whereas getItemViewType and onBindViewHolder
     * would throw.
     */
    fun getItem(position: Int): PlayerStatsItem? = differ.currentList.getOrNull(position)

    /**
     * hide keeps callers from casting back to the relay and pushing their own values.
     */
    fun observeClickedTeamId(): Observable<Long> = clickedTeamIdRelay.hide()

    fun observeClickedTournament(): Observable<Tournament> = clickedTournamentRelay.hide()

    fun observeSelectedTeamId(): Observable<Long> = selectedTeamIdRelay.hide()

    fun updateItems(list: List<PlayerStatsItem>) {
        // AsyncListDiffer ignores a list that is the same instance as the one already shown, so a
        // new list must be passed for changes to appear.
        differ.submitList(list)
    }

    override fun onBindViewHolder(holder: DelegateViewHolder, position: Int) {
        delegateManager.onBindViewHolder(holder, getItemViewType(position), differ.currentList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder = delegateManager.onCreateViewHolder(parent, viewType)
}
