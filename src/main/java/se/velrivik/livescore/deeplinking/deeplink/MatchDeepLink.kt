/*
 * Parcelable SCREEN deep link for a match, carrying an optional event id and notification type;
 * the parcel holds the long id, the Uri, a presence flag with an optional int, then a nullable
 * string.
 */
package se.velrivik.livescore.deeplinking.deeplink

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class MatchDeepLink(val matchId: Long, val uri: Uri, val eventId: Int? = null, val notificationType: String? = null) : DeepLink(uri, DeepLink.ProcessorType.SCREEN) {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(matchId)
        out.writeParcelable(uri, flags)
        // A 1 or 0 flag records whether an int follows, so a null eventId can be told apart on
        // reading; eventId 7 writes 1 then 7, while null writes only 0.
        eventId?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: out.writeInt(0)
        out.writeString(notificationType)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MatchDeepLink> = object : Parcelable.Creator<MatchDeepLink> {
            override fun createFromParcel(parcel: Parcel): MatchDeepLink {
                return MatchDeepLink(
                        parcel.readLong(),
                        parcel.readParcelable<Uri>(MatchDeepLink::class.java.classLoader)!!,
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<MatchDeepLink?> = arrayOfNulls(size)
        }
    }
}
