/*
 * Parcelable content source whose Uri is parsed from url. Equality, hashing, text form and parcel
 * output all use url and mimeType together.
 */
package unnamed

import android.net.Uri
import android.os.Parcel

class NetworkFile(
    val url: String,
    val mimeType: String
) : ContentSource(Uri.parse(url)) {

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetworkFile) return false
        if (url != other.url) return false
        if (mimeType != other.mimeType) return false
        return true
    }

    /**
     * Uses the usual 31 multiplier, so two files with equal url and mimeType get equal hashes, as
     * equals requires.
     */
    override fun hashCode(): Int = url.hashCode() * 31 + mimeType.hashCode()

    override fun toString(): String =
        ProgramUtils.appendStringAndChar(
            StringBuilder("NetworkFile(url=").append(url).append(", mimeType="),
            mimeType,
            ')'
        )

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        // Writes url first and mimeType second, so any reader must read them back in this order.
        parcel.writeString(url)
        parcel.writeString(mimeType)
    }

    companion object {
        @JvmField
        val CREATOR = ParcelableCreator(18)
    }
}
