/*
 * Holds a locale string taken from the custom_locale query value and the link's Uri, and marks the
 * link for the SERVICE processor. writeToParcel writes the locale first and then the Uri, and
 * createFromParcel reads them back in that order, so the two methods must change together.
 */
package se.velrivik.livescore.deeplinking.deeplink

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class CustomLocaleDeepLink(
    val customLocale: String,
    val uri: Uri
) : se.velrivik.livescore.deeplinking.deeplink.DeepLink(
    uri,
    se.velrivik.livescore.deeplinking.deeplink.DeepLink.ProcessorType.SERVICE
) {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(customLocale)
        out.writeParcelable(uri, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomLocaleDeepLink> = Creator()
    }

    class Creator : Parcelable.Creator<CustomLocaleDeepLink> {
        /**
         * The Uri is read with this class's class loader, and !! makes a missing string or Uri
         * fail here.
         */
        override fun createFromParcel(parcel: Parcel) = CustomLocaleDeepLink(
            parcel.readString()!!,
            parcel.readParcelable<Uri>(CustomLocaleDeepLink::class.java.classLoader)!!
        )

        override fun newArray(size: Int) = arrayOfNulls<CustomLocaleDeepLink?>(size)
    }
}
