/*
 * Holds four lists of blocks, split into images, videos, attachments and remaining, as an
 * immutable value type whose equality, hash and text form all come from those lists in the same
 * field order.
 */
package unnamed

class CategorizedBlocks(
    @JvmField val images: List<*>,
    @JvmField val videos: List<*>,
    @JvmField val attachments: List<*>,
    @JvmField val remaining: List<*>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CategorizedBlocks) {
            return false
        }
        if (images != other.images) {
            return false
        }
        if (videos != other.videos) {
            return false
        }
        if (attachments != other.attachments) {
            return false
        }
        if (remaining != other.remaining) {
            return false
        }
        return true
    }

    /**
     * Each list's own hash feeds in, images first and remaining added last, so two instances whose
     * lists are equal by equals get equal hashes.
     */
    override fun hashCode(): Int {
        val partial = HashCodes.combine(HashCodes.combine(images.hashCode() * 31, 31, videos), 31, attachments)
        return remaining.hashCode() + partial
    }

    override fun toString(): String {
        return StringBuilders.appendAndClose(
            StringBuilder("CategorizedBlocks(images=").append(images).append(", videos=").append(videos)
                .append(", attachments=").append(attachments).append(", remaining="), remaining, ')'
        )
    }
}
