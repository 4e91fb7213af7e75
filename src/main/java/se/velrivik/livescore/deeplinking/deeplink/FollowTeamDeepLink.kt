/*
 * Wraps a team id and its source Uri in a Parcelable DeepLink tagged with the SERVICE processor
 * type; writeToParcel and CREATOR together carry both values through a Parcel and back.
 */
package se.velrivik.livescore.deeplinking.deeplink

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

class FollowTeamDeepLink(val teamId: Long, val uri: Uri) :
        DeepLink(uri, DeepLink.ProcessorType.SERVICE) {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(teamId)
        // The Uri is written after the long, so createFromParcel must read the long first; the !!
        // there throws if a null Uri was written.
        out.writeParcelable(uri, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FollowTeamDeepLink> = object : Parcelable.Creator<FollowTeamDeepLink> {
            override fun createFromParcel(parcel: Parcel): FollowTeamDeepLink {
                return FollowTeamDeepLink(
                        parcel.readLong(),
                        parcel.readParcelable<Uri>(FollowTeamDeepLink::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<FollowTeamDeepLink?> = arrayOfNulls(size)
        }
    }
}
