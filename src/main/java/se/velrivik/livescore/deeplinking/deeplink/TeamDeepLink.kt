/*
 * Parcelable SCREEN deep link for a team with an invite flag, laid out in the parcel as long id,
 * int flag, then Uri; as a data class, links with equal values compare equal.
 */
package se.velrivik.livescore.deeplinking.deeplink

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class TeamDeepLink(val teamId: Long, val isInvite: Boolean, val uri: Uri) :
        DeepLink(uri, DeepLink.ProcessorType.SCREEN) {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(teamId)
        // The flag is stored as an int, 1 for true and 0 for false; createFromParcel treats any
        // non-zero value as true.
        out.writeInt(if (isInvite) 1 else 0)
        out.writeParcelable(uri, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TeamDeepLink> = object : Parcelable.Creator<TeamDeepLink> {
            override fun createFromParcel(parcel: Parcel): TeamDeepLink {
                return TeamDeepLink(
                        parcel.readLong(),
                        parcel.readInt() != 0,
                        parcel.readParcelable<Uri>(TeamDeepLink::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<TeamDeepLink?> = arrayOfNulls(size)
        }
    }
}
