/*
 * Lists the bottom-sheet variants and makes them Parcelable, so a type can travel in fragment
 * arguments; each constant is written and read back by its name.
 */
package se.velrivik.livescore.ad_system.modal_advert

import android.os.Parcel
import android.os.Parcelable

enum class BottomSheetWebViewType : Parcelable {
    DEFAULT, BET_BUILDER_POPUP;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.name)
    }

    companion object CREATOR : Parcelable.Creator<BottomSheetWebViewType> {
        override fun createFromParcel(parcel: Parcel): BottomSheetWebViewType {
            // A name that matches none of the constants makes valueOf throw.
            return valueOf(parcel.readString())
        }

        override fun newArray(size: Int): Array<BottomSheetWebViewType?> {
            return arrayOfNulls(size)
        }
    }
}
