/*
 * Rebuilds a text-action menu from the current selection state on each populateMenu call. Items
 * are walked in order: StyledTab entries become always-shown items with click listeners,
 * StyledTabData entries go through ActionMenuHelper on API 28 and up, and StyledTabWrapper entries
 * start a new group. A shared counter numbers the added items.
 */
package unnamed

import android.os.Build
import android.view.Menu
import android.view.MenuItem
import android.view.View

class TextActionMenuPopulator(
    val callbacks: TextActionCallbacks,
    val selectionProvider: () -> MenuState?,
    val itemsProvider: () -> IntPair?,
    val view: View
) {

        fun populateMenu(menu: Menu): Boolean {
                // With no selection state, the menu is left untouched and false is returned.
                val item = selectionProvider() ?: return false
                // Removes items from earlier calls so repeated population does not duplicate them.
                menu.clear()

                var order = 1 // Start ordering from 1
                var group = 1 // Default group ID

                for (actionItem in item.items) {
                        when (actionItem) {
                                is StyledTab -> {

                                        // Known keys map to the platform cut, copy, paste,
                                        // select-all and autofill ids; other tabs reuse the
                                        // current order as their id, so the third item added gets
                                        // id 3.
                                        val id = when (actionItem.key) {
                                                ChatBody.cutKey -> android.R.id.cut
                                                ChatBody.copyKey -> android.R.id.copy
                                                ChatBody.pasteKey -> android.R.id.paste
                                                ChatBody.selectAllKey -> android.R.id.selectAll
                                                ChatBody.autofillKey -> android.R.id.autofill
                                                else -> order
                                        }

                                        // Add the menu item with title
                                        val menuItem = menu.add(group, id, order++, actionItem.title)
                                        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                                        // Set the onClickListener
                                        menuItem.setOnMenuItemClickListener(ActionItemClickListener(actionItem, this, 0))
                                }
                                is StyledTabData -> {
                                        // Skipped items do not consume an order number.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

                                                ActionMenuHelper.addMenuItem(
                                                        menu, order++, view.context, actionItem.label, actionItem.icon, actionItem.action
                                                )
                                        }
                                        // If below API level 28, ignore this item
                                }
                                is StyledTabWrapper -> {
                                        // Start a new group
                                        group++
                                }
                        }
                }

                // True is returned even when the item list is empty and the menu ends up cleared.
                return true
        }

}
