/*
 * Holds the current rows and hands view types, holder creation and binding to the delegate
 * manager, which init fills with the content, progress and empty-stub delegates. The content
 * delegate pushes its clicks into a relay that contentClicks exposes. updateItems swaps in the
 * whole list and redraws every row.
 */
package se.velrivik.livescore.screens.match_info.media.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.screens.match_info.media.adapter.content.ContentItemDelegate
import se.velrivik.livescore.screens.match_info.media.adapter.empty.EmptyStubDelegate
import se.velrivik.livescore.screens.match_info.media.adapter.progress.ProgressDelegate
import se.velrivik.livescore.time.TimeProvider
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegateManager
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

/** The media rows (content, progress, empty stub) through their delegates; content clicks come out of contentClicks. */
class MediaAdapter(
    context: Context,
    timeProvider: TimeProvider,
    imageLoader: ImageLoader,
    private val delegateManager: AdapterDelegateManager<MediaItem>
) : RecyclerView.Adapter<DelegateViewHolder>() {

    /**
     * A PublishRelay replays nothing, so a click made before anyone subscribes to contentClicks is
     * lost.
     */
    private val clickRelay = PublishRelay.create<MediaItem.Content>()
    private var items: List<MediaItem> = emptyList()

    init {
        val inflater = LayoutInflater.from(context)
        // The content delegate's callback is the only path into clickRelay.
        delegateManager.registerViewItem(ContentItemDelegate(timeProvider, imageLoader, inflater) { clickRelay.accept(it) })
        delegateManager.registerViewItem(ProgressDelegate(inflater))
        delegateManager.registerViewItem(EmptyStubDelegate())
    }

    fun contentClicks(): Observable<MediaItem.Content> = clickRelay

    /**
     * This redraws everything without diffing, so passing an equal list again still rebinds every
     * row.
     */
    fun updateItems(newItems: List<MediaItem>) {
        items = newItems
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * The type comes from the item at that position through the manager, so onCreateViewHolder
     * gets a type the manager itself produced.
     */
    override fun getItemViewType(position: Int): Int = delegateManager.getItemViewType(items[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder =
        delegateManager.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: DelegateViewHolder, position: Int) =
        delegateManager.onBindViewHolder(holder, items[position])
}
