/*
 * Holds the view holder that was clicked or long-clicked; because the class is sealed, a when over
 * Click and LongClick can be exhaustive.
 */
package se.velrivik.livescore.utils.adapter_delegate

import androidx.recyclerview.widget.RecyclerView

sealed class ViewHolderEvent {

    abstract val viewHolder: RecyclerView.ViewHolder

    data class Click(override val viewHolder: RecyclerView.ViewHolder) : ViewHolderEvent()

    data class LongClick(override val viewHolder: RecyclerView.ViewHolder) : ViewHolderEvent()
}
