/*
 * Carries three optional image strings through a Parcel in the order tiny, thumbnail, full.
 */
package se.velrivik.livescore.utils.uikit.models

import android.os.Parcel
import android.os.Parcelable

data class ImageBundle(
    val tiny: String?,
    val thumbnail: String?,
    val full: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order must match createFromParcel, whose three reads Kotlin evaluates left to
     * right into tiny, thumbnail and full. Reordering either side swaps the sizes without error,
     * and nulls come back as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(tiny)
        out.writeString(thumbnail)
        out.writeString(full)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ImageBundle> {
            override fun createFromParcel(`in`: Parcel): ImageBundle {
                return ImageBundle(`in`.readString(), `in`.readString(), `in`.readString())
            }

            override fun newArray(size: Int): Array<ImageBundle?>? {
                return arrayOfNulls(size)
            }
        }
    }
}
