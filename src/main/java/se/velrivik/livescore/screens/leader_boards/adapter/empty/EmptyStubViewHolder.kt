/*
 * Holds the empty-state message view, whose content is fixed when it is created, so bind has
 * nothing to update.
 */
package se.velrivik.livescore.screens.leader_boards.adapter.empty

import android.view.View
import se.velrivik.livescore.screens.leader_boards.adapter.LeaderBoardItem
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class EmptyStubViewHolder(view: View) : DelegateViewHolder(view) {
    fun bind(item: LeaderBoardItem.EmptyStub) {
        // no-op
    }
}
