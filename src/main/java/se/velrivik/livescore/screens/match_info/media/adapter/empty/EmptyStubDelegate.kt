/*
 * Supplies the placeholder row for MediaItem.EmptyStub entries. It does not inflate a layout; it
 * builds an empty-section message view from the match_info_empty_data string and 8 dp converted to
 * pixels. Binding only casts, because the stub carries no data.
 */
package se.velrivik.livescore.screens.match_info.media.adapter.empty

import android.view.ViewGroup
import se.velrivik.livescore.screens.match_info.core.createEmptySectionMessageView
import se.velrivik.livescore.screens.match_info.media.R
import se.velrivik.livescore.screens.match_info.media.adapter.MediaItem
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegate
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder
import se.velrivik.livescore.utils.android.dp2px

class EmptyStubDelegate : AdapterDelegate<MediaItem> {
    /**
     * View type 2 keeps the stub row apart from the content and progress rows.
     */
    override val viewType: Int = 2

    override fun onCreateViewHolder(parent: ViewGroup): DelegateViewHolder {
        val context = parent.context
        val emptySectionMessageView =
            createEmptySectionMessageView(context, R.string.match_info_empty_data, 8.dp2px)
        return EmptyStubViewHolder(emptySectionMessageView)
    }

    override fun isFor(item: MediaItem): Boolean = item is MediaItem.EmptyStub

    override fun onBindViewHolder(holder: DelegateViewHolder, item: MediaItem) {
        (holder as EmptyStubViewHolder).bind(item as MediaItem.EmptyStub)
    }
}
