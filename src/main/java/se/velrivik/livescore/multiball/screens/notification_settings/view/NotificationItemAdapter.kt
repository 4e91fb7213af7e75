/*
 * Binds a list of NotificationSelection items to rows that show an entity icon and name, a section
 * header wherever the entity type or suggested status changes, a status line and an overflow
 * popup. Row clicks and popup choices change nothing here; each becomes a
 * NotificationSelectionAction passed to the constructor callback. getItemViewTypeInternal decides
 * which rows are headers, and getViewTypeResource picks the layout for them.
 * updateItemViewAndViewHolder fills the name and icon, then the header parts, then the status line
 * and popup. Stable ids come from entity ids.
 */
package se.velrivik.livescore.multiball.screens.notification_settings.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.ListPopupWindow
import se.velrivik.livescore.R
import se.velrivik.livescore.activities.home.AdapterViewType
import se.velrivik.livescore.adapters.BaseListAdapter
import se.velrivik.livescore.adapters.ContextMenuArrayAdapter
import se.velrivik.livescore.domain.NotificationSelection
import se.velrivik.livescore.domain.notifications.NotificationEntityType
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.image_loader.ImageRequest
import se.velrivik.livescore.misc.Util
import se.velrivik.livescore.multiball.screens.notification_settings.model.NotificationSelectionAction
import se.velrivik.livescore.utils.android.makeGone
import se.velrivik.livescore.utils.android.makeVisible
import se.velrivik.livescore.utils.android.measureContentWidth
import se.velrivik.livescore.utils.android.visibleIf
import se.velrivik.livescore.utils.kotlin.exhaustive
import java.util.Locale

class NotificationItemAdapter(
    context: Context,
    private val imageLoader: ImageLoader,
    private val notificationItemActionListener: (NotificationSelectionAction) -> Unit
) : BaseListAdapter<NotificationSelection>(context) {

    /**
     * Built once per adapter, in the device locale, and appended to the status text of muted
     * selections.
     */
    private val mutedSuffix = " (%s)".format(Locale.getDefault(), context.getString(R.string.muted))

    init {
        setHasStableIds(true)

        // A plain row click only asks to open the notification choices for that item.
        setOnItemClickListener { view, _, position ->
            val item = getItem(position)
            notificationItemActionListener.invoke(NotificationSelectionAction.SingleItem.SelectNotifications(item))
        }
    }

    /**
     * A new popup is built on each bind. The label list is also the lookup table for clicks, so a
     * row position maps straight back to the chosen resource id.
     */
    private fun createItemPopup(selection: NotificationSelection): ListPopupWindow {
        val itemResIds = arrayListOf<Int>().apply {
            // The entries depend on the selection kind: a Default selection gets only delete, a
            // None or Customize selection gets both entries, and a selection outside WithStatus
            // gets only apply-defaults.
            if (selection !is NotificationSelection.WithStatus.Default) {
                add(R.string.applyDefaultsFollowings)
            }

            if (selection is NotificationSelection.WithStatus) {
                add(R.string.deleteNotification)
            }
        }

        val popupWindow = ListPopupWindow(context)
        // Matching on resource ids rather than fixed positions keeps click handling right
        // whichever entries were added above.
        val onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            when (itemResIds[position]) {
                R.string.applyDefaultsFollowings -> notificationItemActionListener.invoke(
                    NotificationSelectionAction.SingleItem.ApplyDefaultNotifications(
                        selection
                    )
                )
                R.string.deleteNotification -> notificationItemActionListener.invoke(
                    NotificationSelectionAction.SingleItem.RemoveAllNotifications(
                        selection
                    )
                )
                else -> Unit // no-op
            }

            // The popup is dismissed after any choice, including the no-op branch.
            popupWindow.dismiss()
        }

        val adapter = ContextMenuArrayAdapter(
            context,
            itemResIds.map(context::getString), onItemClickListener
        )

        popupWindow.setAdapter(adapter)
        // Sizes the popup to the measured width of its labels, with the popup background taken
        // into account.
        popupWindow.setContentWidth(adapter.measureContentWidth(null, popupWindow.background))
        return popupWindow
    }

    private fun isSuggested(selection: NotificationSelection) = selection is NotificationSelection.Suggested

    private fun updateEntityItemView(
        selection: NotificationSelection,
        holder: NotificationItemViewHolder
    ) {
        holder.objectName?.makeVisible()
        holder.objectName?.text = selection.entity.name

        val entity = selection.entity
        val builder = ImageRequest.Builder()
        val iconUrl = entity.iconUrl

        // A null icon URL is passed on as an empty string. The same circle drawable serves as both
        // the loading and the error placeholder, and the request is sized to the square iconWidth
        // dimension.
        imageLoader.load(
            builder.from(iconUrl ?: "")
                .into(holder.circle)
                .size(holder.iconSize, holder.iconSize)
                .placeHolder(R.drawable.ic_circle_placeholder_drawable)
                .errorPlaceHolder(R.drawable.ic_circle_placeholder_drawable).build()
        )
    }

    private fun updateHeaderView(
        selection: NotificationSelection,
        holder: NotificationItemViewHolder
    ) {
        val isFirstItem = isFirstItem(selection)
        // Only a Suggested selection can mark a separate list; every other kind counts as false.
        val isSeparateList = (selection as? NotificationSelection.Suggested)?.isSeparateList == true

        val holderLayoutParams = holder.headerContainer?.layoutParams as LinearLayout.LayoutParams

        // A header that is not the first row and starts a separate suggested list gets extra top
        // margin instead of the spacing and divider. The first row gets neither.
        holderLayoutParams.topMargin = if (!isFirstItem && isSeparateList) {
            context.resources.getDimensionPixelSize(R.dimen.margin_22)
        } else {
            0
        }

        holder.sectionHeaderSpacing?.visibleIf(!isFirstItem && !isSeparateList)
        holder.headerDivider?.visibleIf(!isFirstItem && !isSeparateList)

        // Suggested headers put match, tournament and unknown entities under one shared "others"
        // title, while followed entities get one title per type.
        if (isSuggested(selection)) {
            holder.headerTitle?.setText(
                when (selection.entity.type) {
                    NotificationEntityType.TEAM -> R.string.titleSuggestedTeams
                    NotificationEntityType.PLAYER -> R.string.titleSuggestedPlayers
                    NotificationEntityType.MATCH,
                    NotificationEntityType.TOURNAMENT,
                    NotificationEntityType.UNKNOWN -> R.string.titleSuggestedOthers
                }.exhaustive
            )
        } else {
            holder.headerTitle?.setText(
                when (selection.entity.type) {
                    NotificationEntityType.TEAM -> R.string.titleNotificationListTeams
                    NotificationEntityType.MATCH -> R.string.notificationListHeaderMatch
                    NotificationEntityType.TOURNAMENT -> R.string.leaguesText
                    NotificationEntityType.PLAYER -> R.string.titleNotificationListPlayers
                    NotificationEntityType.UNKNOWN -> R.string.unknownText
                }.exhaustive
            )
        }
    }

    private fun updateItemView(selection: NotificationSelection, holder: NotificationItemViewHolder) {
        // Suggested rows show no status line. For other rows the text is the status plus the muted
        // suffix; for example, a muted Customize selection with 3 categories shows the plural
        // string for 3, followed by the suffix.
        if (isSuggested(selection)) {
            holder.subscriptionCount?.makeGone()
        } else {
            holder.subscriptionCount?.makeVisible()
            val mutedStr = if (selection.muted) mutedSuffix else ""
            holder.subscriptionCount  ?.run {
                when (selection) {
                    is NotificationSelection.WithStatus.None,
                    is NotificationSelection.Suggested -> setText(R.string.none)
                    is NotificationSelection.WithStatus.Default -> {
                        text = String.format(
                            "%1\$s%2\$s",
                            this@NotificationItemAdapter.context.getString(R.string.default_notification),
                            mutedStr
                        )
                    }
                    is NotificationSelection.WithStatus.Customize -> {
                        val notificationCount = selection.categories.size

                        text = String.format(
                            "%1\$s%2\$s",
                            this@NotificationItemAdapter.context.resources.getQuantityString(
                                R.plurals.customizeNotificationsItemCountPlural,
                                notificationCount,
                                notificationCount
                            ),
                            mutedStr
                        )
                    }
                }
            }.exhaustive
        }

        // Replaced on every bind, so the popup's actions always refer to the selection now shown
        // in the recycled row.
        holder.popupWindow = createItemPopup(selection)
        Util.setupOverflowMenu(
            context,
            holder.contextMenu, holder.popupWindow!!,
            context.resources.getDimensionPixelOffset(R.dimen.margin_12)
        )
    }

    override fun createViewHolder(itemLayout: View, viewType: Int): BaseViewHolder<NotificationSelection> =
        NotificationItemViewHolder(itemLayout)

    /**
     * Header and footer slots get the fixed ids -1 and -2. An item without an entity id, or a
     * position out of range, falls back to 0.
     */
    override fun getItemId(position: Int): Long {
        return try {
            when {
                isHeaderContainer(position) -> -1 //TODO investigate conception of "headers" in this adapter
                isFooterContainer(position) -> -2 //todo investigate conception of "footers" in this adapter
                else -> {
                    getItem(position)?.entity?.id ?: 0
                }
            }
        } catch (e: IndexOutOfBoundsException) {
            0
        }
    }

    /**
     * The first object row always starts a section. Any other row is a header when its entity type
     * or suggested status differs from the row before. For example, TEAM, TEAM, PLAYER gives
     * header, normal, header, and a followed TEAM after a suggested TEAM also gets a header.
     */
    override fun getItemViewTypeInternal(position: Int): Int {
        if (position == indexOfFirstObject) {
            return HEADER_VIEW_TYPE
        }

        val sectionType = getItem(position).entity.type
        val previousItem = getItem(position - 1)
        val previousSectionType = previousItem.entity.type

        return if (sectionType != previousSectionType || isSuggested(getItem(position)) != isSuggested(previousItem)) {
            HEADER_VIEW_TYPE
        } else {
            NORMAL_VIEW_TYPE
        }
    }

    /**
     * Header rows use their own layout; every other view type gets the plain item layout.
     */
    override fun getViewTypeResource(viewType: Int): Int {
        val adapterViewType = AdapterViewType.fromId(viewType)
        val isHeaderViewType = adapterViewType == AdapterViewType.HEADER_VIEW_TYPE

        return if (isHeaderViewType) {
            R.layout.fragment_notification_list_item_header
        } else {
            R.layout.fragment_notification_list_item
        }
    }

    override fun updateItemViewAndViewHolder(
        itemRootView: View, item: NotificationSelection,
        viewHolderObject: BaseViewHolder<NotificationSelection>, parent: ViewGroup
    ) {
        val viewHolder = viewHolderObject as NotificationItemViewHolder

        // UNKNOWN entities skip the name and icon update.
        when (item.entity.type) {
            NotificationEntityType.TEAM,
            NotificationEntityType.MATCH,
            NotificationEntityType.TOURNAMENT,
            NotificationEntityType.PLAYER -> updateEntityItemView(
                item,
                viewHolder
            )
            NotificationEntityType.UNKNOWN -> Unit
        }.exhaustive

        // The view type is recomputed for this item's position, so header parts are only touched
        // on header rows.
        if (getItemViewTypeInternal(getPosition(item)) == HEADER_VIEW_TYPE) {
            updateHeaderView(item, viewHolder)
        }

        updateItemView(item, viewHolder)
    }

    override fun hasHeaderAndFooter() = true

    /**
     * Views looked up with a nullable type may be missing from the inflated layout and are used
     * through safe calls. object_circle is cast without a null check, so every layout must contain
     * it.
     */
    private class NotificationItemViewHolder(item: View) : BaseViewHolder<NotificationSelection>(item) {

        val iconSize = item.context.resources.getDimensionPixelSize(R.dimen.iconWidth)
        val headerContainer = item.findViewById<View?>(R.id.headerContainer)
        val headerTitle = item.findViewById<View?>(R.id.headerTitle) as? TextView
        val sectionHeaderSpacing = item.findViewById<View?>(R.id.sectionHeaderSpacing)
        val headerDivider = item.findViewById<View?>(R.id.headerDivider)
        val contextMenu = item.findViewById<View?>(R.id.contextMenu)
        val subscriptionCount = item.findViewById<View?>(R.id.subscription_count) as? TextView
        val objectName = item.findViewById<View?>(R.id.object_name) as? TextView
        val circle = item.findViewById<View>(R.id.object_circle) as ImageView
        /**
         * Set in updateItemView on every bind, before Util.setupOverflowMenu reads it.
         */
        lateinit var popupWindow: ListPopupWindow
    }
}
