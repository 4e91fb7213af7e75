/*
 * Shows a leader board list in a RecyclerView and draws each row with a delegate picked by the
 * row's kind. The constructor registers five delegates on the shared manager. Every count, id,
 * view type and bind then reads the differ's current list, so rows change only through
 * updateItems. Clicks from the content and show-all delegates become LeaderBoardAction values
 * pushed into two relays, which callers subscribe to through playerClicks and
 * showAllPlayerStatistics.
 */
package se.velrivik.livescore.screens.leader_boards.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable

import java.text.NumberFormat
import java.util.Locale

import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.screens.leader_boards.LeaderBoardAction
import se.velrivik.livescore.screens.leader_boards.adapter.content.ContentItemDelegate
import se.velrivik.livescore.screens.leader_boards.adapter.empty.EmptyStubDelegate
import se.velrivik.livescore.screens.leader_boards.adapter.header.HeaderDelegate
import se.velrivik.livescore.screens.leader_boards.adapter.progress.ProgressDelegate
import se.velrivik.livescore.screens.leader_boards.adapter.show_all.ShowAllDelegate
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegateManager
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class LeaderBoardAdapter(
    context: Context,
    imageLoader: ImageLoader,
    private val delegateManager: AdapterDelegateManager<LeaderBoardItem>,
) : RecyclerView.Adapter<DelegateViewHolder>() {

    /**
     * Diffs each submitted list against the current one off the main thread, then dispatches the
     * updates to this adapter; currentList is what every other method reads.
     */
    private val differ = AsyncListDiffer(this, LeaderBoardAdapterDiffUtil())

    /**
     * PublishRelay has no error or completion event, so click callbacks can keep emitting for the
     * adapter's whole life.
     */
    private val playerClickRelay: PublishRelay<LeaderBoardAction> = PublishRelay.create()
    private val showAllStatisticsRelay: PublishRelay<LeaderBoardAction.ShowAllStatistics> = PublishRelay.create()

    /**
     * One formatter for the device's default locale, built once and handed to the content
     * delegate.
     */
    private val numberFormat = NumberFormat.getInstance(Locale.getDefault())

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        delegateManager.registerViewItem(
            ContentItemDelegate(
                numberFormat = numberFormat,
                imageLoader = imageLoader,
                inflater = inflater,
            ) {
                // Wraps the clicked row's payload in a PlayerClick action for playerClicks
                // subscribers.
                playerClickRelay.accept(LeaderBoardAction.PlayerClick(it.payload))
            },
        )
        delegateManager.registerViewItem(ProgressDelegate(inflater))
        delegateManager.registerViewItem(EmptyStubDelegate())
        delegateManager.registerViewItem(HeaderDelegate(inflater))
        delegateManager.registerViewItem(ShowAllDelegate(inflater) {
            showAllStatisticsRelay.accept(LeaderBoardAction.ShowAllStatistics(it))
        })
    }

    override fun getItemCount() = differ.currentList.size

    /**
     * Content rows report their player's id, while the fixed rows report their constant negative
     * ids.
     */
    override fun getItemId(position: Int): Long = differ.currentList[position].id

    override fun getItemViewType(position: Int) = delegateManager.getItemViewType(differ.currentList[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder {
        return delegateManager.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: DelegateViewHolder, position: Int) {
        // The view type is recomputed from the item at this position instead of being read from
        // the holder.
        val itemViewType = getItemViewType(position)
        delegateManager.onBindViewHolder(holder, itemViewType, differ.currentList[position])
    }

    fun playerClicks(): Observable<LeaderBoardAction> = playerClickRelay.hide()

    fun showAllPlayerStatistics(): Observable<LeaderBoardAction.ShowAllStatistics> = showAllStatisticsRelay

    fun updateItems(
        leaderBoardItems: List<LeaderBoardItem>,
        callback: () -> Unit = {},
    ) = differ.submitList(leaderBoardItems) {
        // Runs only after the differ commits this list, so code here sees the new rows; if a newer
        // list is submitted before this diff finishes, this callback is skipped.
        callback()
    }
}
