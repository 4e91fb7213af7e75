/*
 * Carries a region's id, name and two optional images through an Android Parcel. writeToParcel
 * emits the fields in a fixed order and createFromParcel reads them back in that same order, so
 * any field added or moved must change in both methods.
 */
package se.velrivik.livescore.utils.uikit.models

import android.os.Parcel
import android.os.Parcelable

data class RegionBundle(
    val id: Long,
    val name: String,
    val backgroundImage: ImageBundle?,
    val flagImage: ImageBundle?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        // Each nullable image is preceded by an int flag, 0 for null and 1 for present, so the
        // reader knows whether image data follows.
        if (backgroundImage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            backgroundImage.writeToParcel(dest, flags)
        }
        if (flagImage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            flagImage.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<RegionBundle> {
        override fun createFromParcel(parcel: Parcel): RegionBundle {
            val id = parcel.readLong()
            val name = parcel.readString()!!
            val backgroundImage = if (parcel.readInt() == 0) null else ImageBundle.CREATOR.createFromParcel(parcel)
            val flagImage = if (parcel.readInt() == 0) null else ImageBundle.CREATOR.createFromParcel(parcel)
            return RegionBundle(id, name, backgroundImage, flagImage)
        }

        override fun newArray(size: Int): Array<RegionBundle?> {
            return arrayOfNulls(size)
        }
    }

}
