/*
 * Carries the five strings of a deep-link push and compares them by value; equals, hashCode and
 * toString each cover all five fields, so objects with equal strings are equal and hash alike.
 */
package unnamed

class DeepLinkPushData(val contentTitle: String, val contentText: String, val uri: String,
                       val contentImageUrl: String, val instanceId: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeepLinkPushData) return false
        return contentTitle == other.contentTitle && contentText == other.contentText && uri == other.uri &&
                contentImageUrl == other.contentImageUrl && instanceId == other.instanceId
    }

    /**
     * Folds the field hashes in declaration order as result = 31 * result + next, using the same
     * fields that equals checks.
     */
    override fun hashCode(): Int {
        var result = contentTitle.hashCode()
        result = 31 * result + contentText.hashCode()
        result = 31 * result + uri.hashCode()
        result = 31 * result + contentImageUrl.hashCode()
        return 31 * result + instanceId.hashCode()
    }

    override fun toString() = "DeepLinkPushData(contentTitle=$contentTitle, contentText=$contentText, uri=$uri, " + "contentImageUrl=$contentImageUrl, instanceId=" + "$instanceId)"
}
