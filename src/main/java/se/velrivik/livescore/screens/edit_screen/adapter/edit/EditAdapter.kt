/*
 * Backs the edit-screen RecyclerView with a flat list of EditItem rows and hands view-type lookup,
 * view creation and binding to a delegate manager. The init block registers one delegate per row
 * kind, configured from EditScreenConfig, and wires their callbacks into relays. Callers read
 * clicks, long clicks, removals, clear-recent taps and ad displays through the returned
 * observables. Each update method replaces the whole list and then chooses a RecyclerView
 * notification, so callers must pass the complete new list every time.
 */
package se.velrivik.livescore.screens.edit_screen.adapter.edit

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
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.features.BuildInfo
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.screens.edit_screen.EditScreenConfig
import se.velrivik.livescore.utils.adapter_delegate.DefaultAdapterDelegateManager
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder
import se.velrivik.livescore.utils.adapter_delegate.ViewHolderEvent

import logging.Logger

class EditAdapter(
    editScreenConfig: EditScreenConfig,
    private val adapterDelegateManager: DefaultAdapterDelegateManager<EditItem>,
    imageLoader: ImageLoader,
    context: Context,
    webClientFactory: WebClientFactory,
    buildInfo: BuildInfo,
    messageJsInterfaceFactory: MessageJsInterface.Factory,
    appTheme: AppTheme,
    deepLinkActionsCallbackFactory: DeepLinkActionsCallbackFactory
) : RecyclerView.Adapter<DelegateViewHolder>() {

    /**
     * This list is public and mutable. The update methods replace it wholesale, and
     * getItemViewType and onBindViewHolder index into it by position.
     */
    val items: MutableList<EditItem> = mutableListOf()
    private val eventRelay: PublishRelay<ViewHolderEvent> = PublishRelay.create()
    private val itemRemoveRelay: PublishRelay<EditItem.Content> = PublishRelay.create()
    private val clearRecentRelay: PublishRelay<Unit> = PublishRelay.create()

    private val adDisplayRelay: PublishRelay<ForzaAdContract> = PublishRelay.create()

    init {
        // The system inflater is shared by the delegates that build their rows from layouts.
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        adapterDelegateManager.run {
            registerViewItem(HeaderDelegate(
                inflater,
                editScreenConfig.homogeneousBackgroundHeader,
                appTheme
            ) { clearRecentRelay.accept(Unit) })
            // Team and tournament rows take their drag, click and remove flags from the config.
            // Removals go to itemRemoveRelay, and both click kinds become ViewHolderEvents.
            registerViewItem(TeamDelegate(
                inflater,
                editScreenConfig.isTeamDraggable,
                editScreenConfig.isTeamClickable,
                editScreenConfig.isRemovable,
                imageLoader,
                { itemRemoveRelay.accept(it) },
                { _, vh ->
                    eventRelay.accept(ViewHolderEvent.LongClick(vh))
                    // Returning true marks the long click as consumed.
                    true
                },
                { _, vh -> eventRelay.accept(ViewHolderEvent.Click(vh)) }
            ))
            registerViewItem(TournamentDelegate(
                inflater,
                editScreenConfig.isTournamentDraggable,
                editScreenConfig.isTournamentClickable,
                editScreenConfig.isRemovable,
                imageLoader,
                { itemRemoveRelay.accept(it) },
                { _, vh ->
                    eventRelay.accept(ViewHolderEvent.LongClick(vh))
                    true
                },
                { _, vh -> eventRelay.accept(ViewHolderEvent.Click(vh)) }
            ))
            registerViewItem(TopHitDelegate(
                inflater,
                imageLoader
            ) { _, vh -> eventRelay.accept(ViewHolderEvent.Click(vh)) })
            registerViewItem(RecentSearchDelegate(
                inflater,
                imageLoader,
                editScreenConfig.isRemovable,
                { itemRemoveRelay.accept(it) },
                { _, vh -> eventRelay.accept(ViewHolderEvent.Click(vh)) }
            ))
            registerViewItem(AdDelegate(
                inflater,
                imageLoader
            ) { _, vh -> eventRelay.accept(ViewHolderEvent.Click(vh)) })
            registerViewItem(EmptyDelegate(inflater))
            // The ad footer reports each displayed ad through adDisplayRelay, which callers read
            // via adDisplays().
            registerViewItem(EditAdFooterDelegate(
                webClientFactory,
                buildInfo,
                messageJsInterfaceFactory,
                imageLoader,
                deepLinkActionsCallbackFactory,
                adDisplayRelay::accept
            ))
        }
    }

    /**
     * The relays are hot, so events emitted before a subscriber attaches are lost. Subscribe
     * before the list is shown.
     */
    fun observeItemEvents(): Observable<ViewHolderEvent> = eventRelay

    fun clearRecentSearchItems(): Observable<Unit> = clearRecentRelay

    fun adDisplays(): Observable<ForzaAdContract> = adDisplayRelay

    override fun getItemCount(): Int = items.size

    /**
     * The delegate manager maps each item to a view type, and onCreateViewHolder later hands that
     * same type back to the manager.
     */
    override fun getItemViewType(position: Int): Int {
        return adapterDelegateManager.getItemViewType(items[position])
    }

    override fun onBindViewHolder(holder: DelegateViewHolder, position: Int) {

        adapterDelegateManager.onBindViewHolder(holder, items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder {
        return adapterDelegateManager.onCreateViewHolder(parent, viewType)
    }

    fun removeItems(): Observable<EditItem.Content> = itemRemoveRelay

    /**
     * This is a full replacement with notifyDataSetChanged, so every visible row is rebound.
     */
    fun updateItems(items: List<EditItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * The new list must already reflect the move. For example, dragging a row from 2 to 5 passes
     * the reordered list with startPosition 2 and endPosition 5, and only a move animation is
     * sent.
     */
    fun updateItemsWithMove(
        startPosition: Int,
        endPosition: Int,
        items: List<EditItem>
    ) {
        this.items.clear()
        this.items.addAll(items)
        notifyItemMoved(startPosition, endPosition)
    }

    fun removeItem(item: EditItem.Content, items: List<EditItem>) {
        // The index is read from the old list before it is replaced. indexOf uses equals, so -1
        // means no equal item was present.
        val removedPosition = this.items.indexOf(item)

        this.items.clear()
        this.items.addAll(items)

        if (removedPosition != -1) {
            notifyItemRemoved(removedPosition)
        } else {
            // Without a position, the adapter falls back to a full refresh.
            Logger.log("No position for item = $item.")
            notifyDataSetChanged()
        }
    }
}
