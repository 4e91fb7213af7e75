/*
 * Wraps a tournament id and its source Uri in a Parcelable DeepLink tagged with the SERVICE
 * processor type, using the same layout as the team variant: a long id, then the Uri.
 */
package se.velrivik.livescore.deeplinking.deeplink

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

class FollowTournamentDeepLink(val tournamentId: Long, val uri: Uri) :
        DeepLink(uri, DeepLink.ProcessorType.SERVICE) {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(tournamentId)
        out.writeParcelable(uri, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FollowTournamentDeepLink> = object : Parcelable.Creator<FollowTournamentDeepLink> {
            override fun createFromParcel(parcel: Parcel): FollowTournamentDeepLink {
                // Fields are read in the order writeToParcel wrote them; reordering either side
                // shifts every later read and corrupts the rebuilt link.
                return FollowTournamentDeepLink(
                        parcel.readLong(),
                        parcel.readParcelable<Uri>(FollowTournamentDeepLink::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<FollowTournamentDeepLink?> = arrayOfNulls(size)
        }
    }
}
