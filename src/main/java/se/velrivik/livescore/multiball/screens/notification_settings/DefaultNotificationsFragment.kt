/*
 * Shows the default notification switches as a list with a select-all toggle in the options menu,
 * and turns user input into NotificationToggleAction events. A single switch change goes through
 * notifyActivityAboutItemCheck, and the menu toggle goes through its click listener; both push
 * onto toggleActions. State comes back the other way: consumeInitialToggledNotifications fills the
 * adapter, and updateAllSelectedButton shows whether every item is on. Dependencies come from a
 * lazily built Kodein that adds this screen's module on top of an enclosing container.
 */
package se.velrivik.livescore.multiball.screens.notification_settings

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuItemCompat
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.erased.instance
import se.velrivik.livescore.R
import se.velrivik.livescore.actionbar.SelectAllToggleProvider
import se.velrivik.livescore.common.SelectAllHeaderSwitchListFragment
import se.velrivik.livescore.multiball.screens.notification_settings.di.defaultNotificationsModule
import se.velrivik.livescore.multiball.screens.notification_settings.model.NotificationToggleAction
import se.velrivik.livescore.multiball.screens.notification_settings.model.NotificationToggleItem
import se.velrivik.livescore.multiball.screens.notification_settings.view.NotificationToggleAdapter
import se.velrivik.livescore.multiball.screens.notification_settings.view.NotificationsToggleView
import se.velrivik.livescore.view.MessageBox

class DefaultNotificationsFragment :
    SelectAllHeaderSwitchListFragment<NotificationToggleAdapter, NotificationToggleItem>(
        R.layout.fragment_list, R.layout.matchinfo_lineup_header
    ),
    NotificationsToggleView,
    KodeinAware {

    /**
     * A PublishRelay keeps no past values, so actions sent before anything subscribes to
     * toggleActions are not replayed.
     */
    private val toggleActionRelay: Relay<NotificationToggleAction> = PublishRelay.create()
    /**
     * Assigned in onPrepareOptionsMenu, and updateAllSelectedButton relies on that having run,
     * because reading a lateinit before assignment throws.
     */
    private lateinit var selectAllButton: SelectAllToggleProvider

    override val toggleActions: Relay<NotificationToggleAction>
        get() = toggleActionRelay

    private val modules = arrayOf(defaultNotificationsModule())

    // Extends the closest Kodein (parent fragment, context chain or application) and adds this screen's modules
    override val kodein = Kodein.lazy {
        val fragment: Any = this@DefaultNotificationsFragment
        val parentFragment = this@DefaultNotificationsFragment.parentFragment
        val context = this@DefaultNotificationsFragment.context
        if (parentFragment != null && parentFragment is KodeinAware) {
            extend(parentFragment.kodein)
        } else if (context != null) {
            // Walks from the context through its ContextWrapper base contexts. A context that is
            // neither KodeinAware nor a ContextWrapper turns into null, which falls back to the
            // application's Kodein.
            var current: Context? = context
            while (true) {
                if (current == null) {
                    extend((context.applicationContext as KodeinAware).kodein)
                    break
                }
                // Leaves this fragment out of the match so the container is not extended from
                // itself.
                if (current != fragment && current is KodeinAware) {
                    extend(current.kodein)
                    break
                }
                current = (current as? ContextWrapper)?.baseContext
            }
        }
        // Modules are imported with overriding disabled, so they may not replace bindings
        // inherited from the extended container.
        modules.forEach { importOnce(it, false) }
    }

    /**
     * Resolved from the Kodein above on first use, which happens in onPrepareOptionsMenu.
     */
    private val binding: DefaultNotificationsBinding by instance()

    /**
     * Takes the state before the click: if every item was checked, each item is unchecked;
     * otherwise each item is checked.
     */
    private fun checkAllItems(allChecked: Boolean) {
        adapter.data.forEach {
            adapter.checkItem(it, !allChecked)
        }
    }

    override fun consumeInitialToggledNotifications(items: List<NotificationToggleItem>) {
        adapter.setData(items)
        // After setData replaces the list, only the items flagged isChecked are marked.
        adapter.checkItems(items.filter { it.isChecked }, true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Needed so that onPrepareOptionsMenu runs and the select-all provider can be found.
        setHasOptionsMenu(true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Expects the menu to hold R.id.action_toggle_all with a SelectAllToggleProvider;
        // otherwise the cast fails.
        selectAllButton = MenuItemCompat.getActionProvider(menu.findItem(R.id.action_toggle_all)) as SelectAllToggleProvider
        selectAllButton.setOnClickListener {
            val allChecked = areAllItemsChecked()
            checkAllItems(allChecked)
            // Example: with three items and two of them checked, allChecked is false, so all three
            // become checked and ToggleAll(true) is sent.
            toggleActions.accept(NotificationToggleAction.ToggleAll(!allChecked))
        }

        lifecycle.addObserver(binding)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<MessageBox>(R.id.message_box).apply {
            setTitle(R.string.notifications_settings_description_header)
            setBody(R.string.notifications_settings_per_sport_description)
        }
    }

    override fun updateAllSelectedButton(allSelected: Boolean) {
        selectAllButton.setAllSelected(allSelected)
    }

    override fun createAdapter(): NotificationToggleAdapter =
        NotificationToggleAdapter(
            requireContext(),
            R.layout.item_switchableitem_centered,
            { _, _ -> }
        )

    /**
     * Sends a copy that carries the new checked state and leaves the passed item unchanged.
     */
    override fun notifyActivityAboutItemCheck(item: NotificationToggleItem, checked: Boolean) {
        toggleActions.accept(
            NotificationToggleAction.SingleToggle(
                item.copy(
                    isChecked = checked
                )
            )
        )
    }
}
