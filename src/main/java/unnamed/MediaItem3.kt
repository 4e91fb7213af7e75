/*
 * Pairs a content block with a flag saying whether it is a video.
 */
package unnamed

import io.intercom.android.sdk.blocks.lib.models.Block

data class MediaItem3(val block: Block, val isVideo: Boolean) {
    override fun toString(): String {
        return "MediaItem(block=$block, isVideo=$isVideo)"
    }
}
