/*
 * Parcelable SCREEN deep link for a tournament with an invite flag, matching the team variant's
 * layout: long id, int flag, then Uri, read back in that same order.
 */
package se.velrivik.livescore.deeplinking.deeplink

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class TournamentDeepLink(val tournamentId: Long, val isInvite: Boolean, val uri: Uri) :
        DeepLink(uri, DeepLink.ProcessorType.SCREEN) {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(tournamentId)
        // isInvite is stored as 1 or 0 and read back with != 0, so true comes back from 1 and
        // false from 0.
        out.writeInt(if (isInvite) 1 else 0)
        out.writeParcelable(uri, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TournamentDeepLink> =
                object : Parcelable.Creator<TournamentDeepLink> {
                    override fun createFromParcel(parcel: Parcel): TournamentDeepLink {
                        return TournamentDeepLink(
                                parcel.readLong(),
                                parcel.readInt() != 0,
                                parcel.readParcelable<Uri>(TournamentDeepLink::class.java.classLoader)!!
                        )
                    }

                    override fun newArray(size: Int): Array<TournamentDeepLink?> = arrayOfNulls(size)
                }
    }
}
