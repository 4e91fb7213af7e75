/*
 * Parcelable SCREEN deep link holding a player id and its source Uri; as a data class, two links
 * with an equal id and Uri compare equal.
 */
package se.velrivik.livescore.deeplinking.deeplink

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class PlayerDeepLink(val playerId: Long, val uri: Uri) :
        DeepLink(uri, DeepLink.ProcessorType.SCREEN) {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(playerId)
        out.writeParcelable(uri, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlayerDeepLink> = object : Parcelable.Creator<PlayerDeepLink> {
            override fun createFromParcel(parcel: Parcel): PlayerDeepLink {
                // Reads the long and then the Uri, matching writeToParcel; the !! throws if the
                // stored Uri entry was null.
                return PlayerDeepLink(
                        parcel.readLong(),
                        parcel.readParcelable<Uri>(PlayerDeepLink::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<PlayerDeepLink?> = arrayOfNulls(size)
        }
    }
}
