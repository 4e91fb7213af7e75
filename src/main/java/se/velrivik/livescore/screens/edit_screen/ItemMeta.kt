/*
 * Holds what an edit list item is doing: idle, moving between two positions, or being removed.
 */
package se.velrivik.livescore.screens.edit_screen

import se.velrivik.livescore.screens.edit_screen.adapter.edit.EditItem

sealed class ItemMeta {
    object Idle : ItemMeta()
    data class Moving(val from: Int, val to: Int): ItemMeta()

    data class Removing(val item: EditItem.Content, val isLastElement: Boolean): ItemMeta()
}
