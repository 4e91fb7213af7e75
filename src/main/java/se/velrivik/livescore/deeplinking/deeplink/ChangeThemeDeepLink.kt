/*
 * Holds a theme identifier taken from a link's query and the link's Uri, and marks the link for
 * the SERVICE processor. It can travel in a Parcel: writeToParcel writes the identifier string
 * first and then the Uri, and Creator.createFromParcel must read them back in that same order.
 */
package se.velrivik.livescore.deeplinking.deeplink

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class ChangeThemeDeepLink(
    val identifier: String,
    val uri: Uri
) : se.velrivik.livescore.deeplinking.deeplink.DeepLink(
    uri,
    se.velrivik.livescore.deeplinking.deeplink.DeepLink.ProcessorType.SERVICE
) {
    override fun describeContents() = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        out.writeString(identifier)
        out.writeParcelable(uri, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChangeThemeDeepLink> = Creator()
    }

    class Creator : Parcelable.Creator<ChangeThemeDeepLink> {
        /**
         * Both reads use !!, so a parcel that holds a null identifier or a null Uri throws a
         * NullPointerException here instead of building a link.
         */
        override fun createFromParcel(parcel: Parcel) = ChangeThemeDeepLink(
            parcel.readString()!!,
            parcel.readParcelable<Uri>(ChangeThemeDeepLink::class.java.classLoader)!!
        )

        override fun newArray(size: Int) = arrayOfNulls<ChangeThemeDeepLink?>(size)
    }
}
