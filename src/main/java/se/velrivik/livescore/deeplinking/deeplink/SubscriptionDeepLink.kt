/*
 * Parcelable SCREEN deep link whose only payload is its Uri, written to the parcel and read back
 * as a single parcelable entry.
 */
package se.velrivik.livescore.deeplinking.deeplink

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class SubscriptionDeepLink(val uri: Uri) :
        DeepLink(uri, DeepLink.ProcessorType.SCREEN) {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(uri, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionDeepLink> =
                object : Parcelable.Creator<SubscriptionDeepLink> {
                    override fun createFromParcel(parcel: Parcel): SubscriptionDeepLink {
                        // The !! turns a null Uri entry into an exception here, so every rebuilt
                        // link holds a non-null Uri, as the constructor requires.
                        return SubscriptionDeepLink(
                                parcel.readParcelable<Uri>(SubscriptionDeepLink::class.java.classLoader)!!
                        )
                    }

                    override fun newArray(size: Int): Array<SubscriptionDeepLink?> =
                            arrayOfNulls(size)
                }
    }
}
