/*
 * Carries a match id and the link's Uri, and marks the link for the SERVICE processor. Unlike the
 * data-class links, this is a plain class, so two instances are equal only when they are the same
 * object. writeToParcel writes the long id first and then the Uri, and createFromParcel must read
 * them in that order.
 */
package se.velrivik.livescore.deeplinking.deeplink

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

class FollowMatchDeepLink(
    val matchId: Long,
    val uri: Uri
) : se.velrivik.livescore.deeplinking.deeplink.DeepLink(
    uri,
    se.velrivik.livescore.deeplinking.deeplink.DeepLink.ProcessorType.SERVICE
) {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(matchId)
        out.writeParcelable(uri, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FollowMatchDeepLink> = Creator()
    }

    class Creator : Parcelable.Creator<FollowMatchDeepLink> {
        /**
         * The Uri is resolved with this class's class loader, and !! throws if a null Uri was
         * written.
         */
        override fun createFromParcel(parcel: Parcel) = FollowMatchDeepLink(
            parcel.readLong(),
            parcel.readParcelable<Uri>(FollowMatchDeepLink::class.java.classLoader)!!
        )

        override fun newArray(size: Int) = arrayOfNulls<FollowMatchDeepLink?>(size)
    }
}
