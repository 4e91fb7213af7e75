/*
 * Parcelable SCREEN deep link naming a tab together with its source Uri, stored in the parcel as a
 * string followed by the Uri.
 */
package se.velrivik.livescore.deeplinking.deeplink

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class SwitchTabDeepLink(val tabName: String, val uri: Uri) :
        DeepLink(uri, DeepLink.ProcessorType.SCREEN) {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(tabName)
        out.writeParcelable(uri, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SwitchTabDeepLink> =
                object : Parcelable.Creator<SwitchTabDeepLink> {
                    override fun createFromParcel(parcel: Parcel): SwitchTabDeepLink {
                        return SwitchTabDeepLink(
                                parcel.readString()!!,
                                parcel.readParcelable<Uri>(SwitchTabDeepLink::class.java.classLoader)!!
                        )
                    }

                    override fun newArray(size: Int): Array<SwitchTabDeepLink?> = arrayOfNulls(size)
                }
    }
}
