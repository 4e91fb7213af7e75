/*
 * Single shared SCREEN DeepLink over Uri.EMPTY; the private constructor leaves instance as the
 * only object, and unparcelling returns it rather than building a new one.
 */
package se.velrivik.livescore.deeplinking.deeplink

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

class NoMatchLink private constructor() : DeepLink(Uri.EMPTY, DeepLink.ProcessorType.SCREEN) {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NoMatchLink> = object : Parcelable.Creator<NoMatchLink> {
            override fun createFromParcel(parcel: Parcel): NoMatchLink {
                // Consumes the placeholder int written by writeToParcel, so the parcel position
                // stays in step for whatever is read next.
                parcel.readInt()
                return NoMatchLink.instance
            }

            override fun newArray(size: Int): Array<NoMatchLink?> = arrayOfNulls(size)
        }
        @JvmField
        val instance = NoMatchLink()
    }
}
