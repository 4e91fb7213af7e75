/*
 * Displays the notification center screen and turns user input into `NotificationSelectionAction`
 * values on the `actions` relay. The constructor wires the list adapter, the mute provider, the
 * remove-all menu item and an undo snackbar so that each of them pushes actions outward.
 * `consumeState` goes the other way: it redraws the list, mute status, menu item and message box
 * from a `NotificationCenterState`. The `muteDuration` field links the two directions, because the
 * mute dialog reads the value that the last state stored.
 */
package se.velrivik.livescore.multiball.screens.notification_settings.view

import android.app.AlertDialog
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar

import androidx.annotation.ColorRes
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay

import se.velrivik.livescore.R
import se.velrivik.livescore.actionbar.NotificationCenterMuteProvider
import se.velrivik.livescore.adapters.BaseListAdapter
import se.velrivik.livescore.domain.NotificationSelection
import se.velrivik.livescore.domain.notifications.MuteDuration
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.misc.Util
import se.velrivik.livescore.multiball.screens.notification_settings.model.NotificationCenterState
import se.velrivik.livescore.multiball.screens.notification_settings.model.NotificationSelectionAction
import se.velrivik.livescore.utils.android.makeGone
import se.velrivik.livescore.utils.android.makeVisible
import se.velrivik.livescore.view.MessageBox

class NotificationCenterViewImpl(
        private val root: View,
        menu: Menu,
        imageLoader: ImageLoader) : NotificationCenterView {
    /**
     * Being a `PublishRelay`, it delivers only to current subscribers, so actions accepted before
     * anyone subscribes are dropped.
     */
    override val actions: Relay<NotificationSelectionAction> = PublishRelay.create()

    private val adapter: BaseListAdapter<NotificationSelection>

    private val recyclerView: RecyclerView
    private val loader: ProgressBar
    private val messageBox: MessageBox
    private val muteProvider: NotificationCenterMuteProvider
    private val removeAllMenuItem: MenuItem
    /**
     * Starts as NONE so the mute dialog preselects the first option until a state arrives.
     */
    private var muteDuration: MuteDuration
    private val snackbar: Snackbar

    init {
        val context = root.context
        adapter = NotificationItemAdapter(context, imageLoader) { action -> actions.accept(action) }

        recyclerView = root.findViewById(android.R.id.list)
        loader = root.findViewById(R.id.loading)
        messageBox = root.findViewById(R.id.message)

        // The `as` cast throws `ClassCastException` if the menu item's provider is not a
        // `NotificationCenterMuteProvider`.
        muteProvider = Util.getBaseProvider(menu.findItem(R.id.action_notification_center_mute_provider)) as NotificationCenterMuteProvider
        removeAllMenuItem = menu.findItem(R.id.action_notification_center_remove_all)

        muteDuration = MuteDuration.NONE

        // A single indefinite snackbar is reused for every remove-all click and stays up until
        // dismissed or its undo is tapped.
        snackbar = Snackbar.make(
                root,
                R.string.selections_removed_undoable,
                Snackbar.LENGTH_INDEFINITE)
        snackbar.setAction(R.string.undo) { _ -> actions.accept(NotificationSelectionAction.AllItems.CancelRemoveNotifications) }


        recyclerView.adapter = adapter

        muteProvider.setOnClickListener { _ -> createMuteDialog() }
        // The undo snackbar is shown before the removal is emitted, and returning true marks the
        // menu click as handled.
        removeAllMenuItem.setOnMenuItemClickListener { _ ->
            snackbar.show()
            actions.accept(NotificationSelectionAction.AllItems.RemoveNotifications)
            true
        }
    }


    private fun createMuteDialog() {
        val context = root.context

        // The order here must match both index mappings below. The last label gets the time
        // "08:00", built from the four digits.
        val menuItems = arrayOf<CharSequence>(
                context.getString(R.string.continue_),
                context.getString(R.string.pause),
                context.getString(R.string.notification_mute_x_hours, 2),
                context.getString(R.string.notification_mute_x_hours, 4),
                context.getString(R.string.notification_mute_until_o_clock,
                        String.format("%d%d:%d%d", 0, 8, 0, 0)))

        // This is the reverse of the mapping in the click handler, so the current state is
        // preselected; for example, FOUR_HOURS gives index 3.
        val item = when (muteDuration) {
            MuteDuration.NONE -> 0
            MuteDuration.PERMANENT -> 1
            MuteDuration.TWO_HOURS -> 2
            MuteDuration.FOUR_HOURS -> 3
            MuteDuration.UNTIL_EIGHT -> 4
        }

        // There is no confirm button, so tapping an option emits at once and closes the dialog.
        AlertDialog.Builder(context)
                .setTitle(R.string.notification_mute_dialog_title)
                .setSingleChoiceItems(menuItems, item) { dialogInterface, which ->
                    // The first option (and any unknown one) turns muting off
                    val selectedDuration = when (which) {
                        1 -> MuteDuration.PERMANENT
                        2 -> MuteDuration.TWO_HOURS
                        3 -> MuteDuration.FOUR_HOURS
                        4 -> MuteDuration.UNTIL_EIGHT
                        else -> null
                    }

                    val action = if (selectedDuration == null)
                        NotificationSelectionAction.AllItems.UnMute
                    else
                        NotificationSelectionAction.AllItems.Mute(selectedDuration)

                    // The dialog does not update `muteDuration` itself; the cached value changes
                    // only when `consumeState` receives the resulting state.
                    actions.accept(action)

                    dialogInterface.dismiss()
                }
                .create()
                .show()
    }

    /**
     * Colors the whole title by wrapping it in a span over its full length, resolving the color
     * resource through the root view's context.
     */
    private fun setRemoveAllMenuItemTitleColor(@ColorRes colorRes: Int) {
        val removeAllMenuTitle = SpannableString(removeAllMenuItem.title)
        removeAllMenuTitle.setSpan(ForegroundColorSpan(root.context.getColor(colorRes)), 0, removeAllMenuTitle.length, 0)

        removeAllMenuItem.title = removeAllMenuTitle
    }

    override fun consumeState(state: NotificationCenterState) {
        val selections = state.selections
        val muteDuration = state.muteDuration

        adapter.setData(selections)
        // Cached so a later mute dialog opens on this duration.
        this.muteDuration = muteDuration

        // Every timed duration maps to PAUSED, while only PERMANENT counts as MUTED.
        val muteStatus = when (muteDuration) {
            MuteDuration.NONE -> NotificationCenterMuteProvider.MuteStatus.UNMUTED
            MuteDuration.PERMANENT -> NotificationCenterMuteProvider.MuteStatus.MUTED
            MuteDuration.TWO_HOURS, MuteDuration.FOUR_HOURS, MuteDuration.UNTIL_EIGHT -> NotificationCenterMuteProvider.MuteStatus.PAUSED
        }

        muteProvider.setNotificationsStatus(muteStatus)

        // Remove-all is enabled only when at least one selection is `WithStatus`, and its title
        // color follows that state.
        if (selections.any { it is NotificationSelection.WithStatus }) {
            removeAllMenuItem.isEnabled = true
            setRemoveAllMenuItemTitleColor(R.color.callToAction)
        } else {
            removeAllMenuItem.isEnabled = false
            setRemoveAllMenuItemTitleColor(R.color.disabled_item_text)
        }

        // The empty-list message wins over the mute message, so an empty list that is also muted
        // shows `no_selections`.
        if (selections.isEmpty()) {
            messageBox.setTitle(R.string.no_selections)
            messageBox.setBody(null)
            messageBox.makeVisible()
        } else if (muteDuration != MuteDuration.NONE) {
            messageBox.setTitle(R.string.notification_mux_active)
            messageBox.setBody(R.string.notifications_muted)
            messageBox.makeVisible()
        } else {
            messageBox.makeGone()
        }

        // The loader is hidden on every state, including the first.
        loader.makeGone()
    }
}
