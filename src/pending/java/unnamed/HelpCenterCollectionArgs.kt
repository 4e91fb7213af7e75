/*
 * Carries a help-center collection id and a metric place as Parcelable arguments, written to and
 * read from a Parcel as two strings in that order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class HelpCenterCollectionArgs(
    val collectionId: String,
    val metricPlace: String
) : HelpCenterArgs() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(collectionId)
        dest.writeString(metricPlace)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HelpCenterCollectionArgs> =
            object : Parcelable.Creator<HelpCenterCollectionArgs> {
                // Reads the strings in the order writeToParcel wrote them; the !! throws if either
                // comes back null.
                override fun createFromParcel(parcel: Parcel): HelpCenterCollectionArgs =
                    HelpCenterCollectionArgs(parcel.readString()!!, parcel.readString()!!)

                override fun newArray(size: Int): Array<HelpCenterCollectionArgs?> = arrayOfNulls(size)
            }
    }
}
