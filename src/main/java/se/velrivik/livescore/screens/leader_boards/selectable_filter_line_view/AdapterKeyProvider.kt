package se.velrivik.livescore.screens.leader_boards.selectable_filter_line_view

import androidx.recyclerview.selection.ItemKeyProvider

/**
 * The selection tracker's keys: the key of the item the adapter shows at a position, and back.
 * A key no item has gives -1 (RecyclerView.NO_POSITION).
 */
internal class AdapterKeyProvider(private val adapter: SelectableRecyclerAdapter<*>) :
    ItemKeyProvider<String>(ItemKeyProvider.SCOPE_MAPPED) {

    override fun getKey(position: Int): String? = adapter.currentList.getOrNull(position)?.key

    override fun getPosition(key: String): Int = adapter.currentList.indexOfFirst { it.key == key }
}
