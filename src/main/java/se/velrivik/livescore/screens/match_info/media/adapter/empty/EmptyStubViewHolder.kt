/*
 * Holds the prebuilt empty-section message view; bind is empty because its content is fixed at
 * creation.
 */
package se.velrivik.livescore.screens.match_info.media.adapter.empty

import android.view.View
import se.velrivik.livescore.screens.match_info.media.adapter.MediaItem
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class EmptyStubViewHolder(view: View) : DelegateViewHolder(view) {
    fun bind(item: MediaItem.EmptyStub) {
    }
}
