/*
 * A dialog event carrying the upload size limit as a string. Equality and hash depend only on that
 * string, so two events with the same limit are equal.
 */
package unnamed

class ShowUploadSizeLimitDialog(
    val uploadSizeLimitMB: String
) : DialogEvent() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowUploadSizeLimitDialog) return false

        if (uploadSizeLimitMB != other.uploadSizeLimitMB) return false

        return true
    }

    override fun hashCode(): Int {
        return uploadSizeLimitMB.hashCode()
    }

    override fun toString(): String {
        return "ShowUploadSizeLimitDialog(uploadSizeLimitMB=$uploadSizeLimitMB)"
    }

}
