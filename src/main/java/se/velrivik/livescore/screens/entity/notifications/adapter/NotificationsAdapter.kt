/*
 * Displays notification rows in a RecyclerView and turns row clicks into NotificationsAction
 * events. Items arrive through updateItems and are diffed off the main thread by an
 * AsyncListDiffer. Every count, type and bind lookup reads the differ's current list. View types,
 * view creation and binding go through a theme-aware delegate manager. A theme with a new
 * identifier is pushed to that manager and all rows are rebound. Observers subscribe through
 * actions().
 */
package se.velrivik.livescore.screens.entity.notifications.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable

import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.domain.notifications.NotificationEntity
import se.velrivik.livescore.screens.entity.notifications.NotificationToggleItem
import se.velrivik.livescore.screens.entity.notifications.NotificationsAction
import se.velrivik.livescore.screens.entity.notifications.ShowAllNotifications
import se.velrivik.livescore.screens.entity.notifications.Toggle
import se.velrivik.livescore.screens.entity.notifications.adapter.item.NotificationsItemDelegate
import se.velrivik.livescore.screens.entity.notifications.adapter.show_all.ShowAllDelegate
import se.velrivik.livescore.theme.Themeable
import se.velrivik.livescore.theme.ThemeableAdapterDelegateManager
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegateManager
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class NotificationsAdapter(
    delegateManagerDelegate: AdapterDelegateManager<NotificationsAdapterItem>,
    context: Context,
    appTheme: AppTheme
) : RecyclerView.Adapter<DelegateViewHolder>(),
    Themeable {

    private var appTheme = appTheme
        set(value) {
            // Only a different identifier counts as a change, so setting the same theme again does
            // not trigger a full rebind.
            if (field.identifier != value.identifier) {
                field = value
                delegateManager.consumeTheme(value)

                // The diff cannot see theme changes because the items are unchanged, so all bound
                // rows are refreshed explicitly.
                notifyDataSetChanged()
            }
        }
    private val delegateManager = ThemeableAdapterDelegateManager(delegateManagerDelegate)
    /**
     * Posts diff results to this adapter; the differ, not this class, holds the current list.
     */
    private val differ = AsyncListDiffer(this, NotificationsDiffUtil())
    private val actionRelay: PublishRelay<NotificationsAction> = PublishRelay.create()

    /**
     * hide() stops subscribers from casting back to the relay and emitting actions themselves.
     */
    fun actions(): Observable<NotificationsAction> = actionRelay.hide()

    override val canBeAsync: Boolean = true

    init {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The toggle callback's Boolean is ignored; the action carries only the toggle item.
        delegateManager.registerViewItem(
            NotificationsItemDelegate(
                appTheme,
                layoutInflater
            ) { toggleItem: NotificationToggleItem, _: Boolean ->
                actionRelay.accept(
                    Toggle(toggleItem)
                )
            }
        )
        delegateManagerDelegate.registerViewItem(
            ShowAllDelegate(layoutInflater) { notificationEntity: NotificationEntity, view: View ->
                actionRelay.accept(
                    ShowAllNotifications(notificationEntity to view)
                )
            }
        )
    }

    override fun consumeTheme(theme: AppTheme) {
        appTheme = theme
    }

    override fun getItemCount(): Int = differ.currentList.size

    override fun getItemViewType(position: Int): Int = delegateManager.getItemViewType(differ.currentList[position])

    fun updateItems(items: List<NotificationsAdapterItem>) {
        // Diffing runs in the background and the list is swapped later, so a submitted list must
        // not be changed afterwards.
        differ.submitList(items)
    }

    override fun onBindViewHolder(holder: DelegateViewHolder, position: Int) {
        delegateManager.onBindViewHolder(
            holder,
            getItemViewType(position),
            differ.currentList[position]
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder = delegateManager.onCreateViewHolder(
        parent,
        viewType
    )
}
