/*
 * Holds the list of search rows and hands view creation and binding to a delegate manager, which
 * it fills at construction with header, result, empty-state and ad-footer delegates. Clicks on
 * result rows and ad displays reported by the footer are pushed into relays, and callers subscribe
 * to these through observeItemEvents and adDisplays. updateItems and clearSearch replace the whole
 * list and signal a full data-set change, so the adapter does no diffing and shows no per-item
 * animations.
 */
package se.velrivik.livescore.screens.edit_screen.adapter.search

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import se.velrivik.livescore.ad_system.MessageJsInterface
import se.velrivik.livescore.ad_system.model.ForzaAdContract
import se.velrivik.livescore.ad_system.view.web.DeepLinkActionsCallbackFactory
import se.velrivik.livescore.ad_system.view.web.WebClientFactory
import se.velrivik.livescore.features.BuildInfo
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.utils.adapter_delegate.DefaultAdapterDelegateManager
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder
import se.velrivik.livescore.utils.adapter_delegate.ViewHolderEvent

internal class SearchAdapter(
    private val adapterDelegateManager: DefaultAdapterDelegateManager<SearchItem>,
    imageLoader: ImageLoader,
    context: Context,
    webClientFactory: WebClientFactory,
    buildInfo: BuildInfo,
    messageJsInterfaceFactory: MessageJsInterface.Factory,
    deepLinkActionsCallbackFactory: DeepLinkActionsCallbackFactory,
) : RecyclerView.Adapter<DelegateViewHolder>() {

    /**
     * Backing list read by getItemCount, getItemViewType and onBindViewHolder, so it must change
     * only together with a notify call.
     */
    private val items: MutableList<SearchItem> = mutableListOf()
    /**
     * A PublishRelay keeps no past events, so a subscriber sees only clicks that happen after it
     * subscribes.
     */
    private val itemEvents = PublishRelay.create<ViewHolderEvent>()
    private val adDisplayRelay = PublishRelay.create<ForzaAdContract>()

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        adapterDelegateManager.registerViewItem(SearchHeaderDelegate(inflater))
        // The clicked View is dropped, and only the holder is wrapped in a Click event, from which
        // a subscriber can take the position.
        adapterDelegateManager.registerViewItem(SearchItemDelegate(inflater, imageLoader) { _, vh -> itemEvents.accept(ViewHolderEvent.Click(vh)) })
        adapterDelegateManager.registerViewItem(SearchEmptyDelegate(inflater))

        adapterDelegateManager.registerViewItem(
            SearchAdFooterDelegate(
                webClientFactory,
                buildInfo,
                messageJsInterfaceFactory,
                imageLoader,
                deepLinkActionsCallbackFactory,
                adDisplayRelay::accept
            )
        )
    }

    /**
     * Exposes the relay as a plain Observable, so callers can subscribe but cannot push values.
     */
    fun adDisplays(): Observable<ForzaAdContract> = adDisplayRelay

    fun clearSearch() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * The manager derives the type from the item, and this must match the viewType of a registered
     * delegate for onCreateViewHolder to find it.
     */
    override fun getItemViewType(position: Int): Int = adapterDelegateManager.getItemViewType(items[position])

    /**
     * Returns the live backing list, so the caller sees later updates instead of a snapshot.
     */
    fun getItems(): List<SearchItem> = items

    fun observeItemEvents(): Observable<ViewHolderEvent> = itemEvents

    /**
     * The incoming elements are copied into the adapter's own list, so later changes to the
     * caller's list are not shown until the next call.
     */
    fun updateItems(items: List<SearchItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: DelegateViewHolder, position: Int) {
        adapterDelegateManager.onBindViewHolder(holder, items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder {
        return adapterDelegateManager.onCreateViewHolder(parent, viewType)
    }
}
