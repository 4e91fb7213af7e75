/*
 * Feeds a RecyclerView of league table items through delegates. The constructor registers one
 * delegate per item kind with the shared AdapterDelegateManager, and view type lookup, view holder
 * creation and binding are all forwarded to that manager. Item lists go through updateItems to an
 * AsyncListDiffer, whose currentList is the data every read uses. Clicks reported by delegate
 * callbacks are pushed into relays and exposed as LeagueTableAction streams.
 */
package se.velrivik.livescore.screens.match_info.league_table.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import java.text.NumberFormat
import java.util.Locale
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.domain.Tournament
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.screens.match_info.league_table.R
import se.velrivik.livescore.screens.match_info.league_table.adapter.delegate.HeaderDelegate
import se.velrivik.livescore.screens.match_info.league_table.adapter.delegate.NoTableDelegate
import se.velrivik.livescore.screens.match_info.league_table.adapter.delegate.ProgressDelegate
import se.velrivik.livescore.screens.match_info.league_table.adapter.delegate.ShowFullTableDelegate
import se.velrivik.livescore.screens.match_info.league_table.adapter.delegate.TeamRowDelegate
import se.velrivik.livescore.screens.match_info.league_table.adapter.delegate.TimeUpdateDelegate
import se.velrivik.livescore.screens.match_info.league_table.model.LeagueTableAction
import se.velrivik.livescore.theme.Themeable
import se.velrivik.livescore.time.TimeProvider
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegateManager
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder
import se.velrivik.livescore.utils.android.convertToDp

class LeagueTableAdapter(
    private val delegateManager: AdapterDelegateManager<LeagueTableItem>,
    appTheme: AppTheme,
    context: Context,
    imageLoader: ImageLoader,
    timeProvider: TimeProvider
) : RecyclerView.Adapter<DelegateViewHolder>(), Themeable {

    override val canBeAsync: Boolean
        get() = true

    /**
     * Diffs submitted lists off the main thread with LeagueTableDiffUtil and posts the resulting
     * insert, remove, move and change events to this adapter; currentList only changes once a diff
     * finishes.
     */
    private val diffUtil = AsyncListDiffer(this, LeagueTableDiffUtil())

    private val numberFormat = NumberFormat.getInstance(Locale.getDefault())
    /**
     * Pixel sizes converted from dp using the current display metrics, passed to the team row and
     * header delegates.
     */
    private val paddingSmall = convertToDp(4, context.resources.displayMetrics)
    private val paddingMedium = convertToDp(4, context.resources.displayMetrics)
    private val paddingLarge = convertToDp(9, context.resources.displayMetrics)

    /**
     * Relays have no error or completion events; a click emitted while nothing is subscribed is
     * dropped.
     */
    private val teamRelay = PublishRelay.create<Team>()
    private val tournamentRelay = PublishRelay.create<Tournament>()
    private val viewRelay = PublishRelay.create<View>()

    private var appTheme = appTheme

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                as LayoutInflater
        val dash = context.getString(R.string.d)
        delegateManager.registerViewItem(
            TeamRowDelegate(
                dash,
                inflater,
                imageLoader,
                numberFormat,
                paddingSmall,
                paddingMedium,
                paddingLarge,
                appTheme
            ) { team -> teamRelay.accept(team) }
        )
        delegateManager.registerViewItem(HeaderDelegate(inflater, paddingLarge) {
            tournamentRelay.accept(
                it
            )
        })
        delegateManager.registerViewItem(NoTableDelegate())
        delegateManager.registerViewItem(TimeUpdateDelegate(inflater, timeProvider))
        delegateManager.registerViewItem(ProgressDelegate(inflater))
        delegateManager.registerViewItem(ShowFullTableDelegate(inflater) { view ->
            viewRelay.accept(
                view
            )
        })
    }

    /**
     * Replaces the stored theme only when the identifier differs, so reapplying the same theme is
     * a no-op.
     */
    override fun consumeTheme(theme: AppTheme) {
        if (appTheme.identifier != theme.identifier) {
            appTheme = theme
        }
    }

    /**
     * Returns null for a position outside the current list, unlike getItemViewType and
     * onBindViewHolder, which index directly and throw.
     */
    fun getItem(position: Int): LeagueTableItem? = diffUtil.currentList.getOrNull(position)
    override fun getItemCount(): Int = diffUtil.currentList.size
    override fun getItemViewType(position: Int): Int {
        return delegateManager.getItemViewType(diffUtil.currentList[position])
    }

    /**
     * The three click streams share the LeagueTableAction type, each wrapping the value its
     * delegate callback pushed.
     */
    fun showFullTableClicks(): Observable<LeagueTableAction> =
        viewRelay.map { LeagueTableAction.ShowFullTable(it) }

    fun teamClicks(): Observable<LeagueTableAction> =
        teamRelay.map { LeagueTableAction.TeamClick(it) }

    fun tournamentClicks(): Observable<LeagueTableAction> =
        tournamentRelay.map { LeagueTableAction.TournamentClick(it) }

    /**
     * Submitting a new list cancels a diff still in progress for an older one; passing the same
     * list instance again does nothing.
     */
    fun updateItems(leagueTableItems: List<LeagueTableItem>) {
        diffUtil.submitList(leagueTableItems)
    }

    override fun onBindViewHolder(holder: DelegateViewHolder, position: Int) {
        // The view type is looked up again from the item rather than taken from the holder, so the
        // manager binds with the delegate matching the current item.
        delegateManager.onBindViewHolder(holder, getItemViewType(position), diffUtil.currentList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder {
        return delegateManager.onCreateViewHolder(parent, viewType)
    }
}
