/*
 * Parcels a team, with its region and its optional images and analytics, for Android.
 * writeToParcel and createFromParcel share one positional layout: nullable fields carry a 0/1
 * flag, the color list carries its length, and nested bundles write themselves inline. The two
 * methods must therefore stay in step.
 */
package se.velrivik.livescore.utils.uikit.models

import android.os.Parcel
import android.os.Parcelable
import se.velrivik.livescore.domain.Sex

data class TeamBundle(
    val id: Long,
    val name: String,
    val sex: Sex?,
    val ageGroup: Int?,
    val isNational: Boolean,
    val mainColor: List<Int>,
    val region: RegionBundle,
    val badgeImage: ImageBundle?,
    val backgroundImage: ImageBundle?,
    val analytics: AnalyticsBundle?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        if (sex == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The sex enum is written as its constant name, and on reading Sex.valueOf throws if
            // the name matches no constant.
            dest.writeString(sex.name)
        }
        if (ageGroup == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(ageGroup)
        }
        // Booleans are written as 1 or 0, and the reader treats any non-zero value as true.
        dest.writeInt(if (isNational) 1 else 0)
        // The count comes before the values, so [5, 9] is written as 2, 5, 9, and an empty list
        // writes only 0.
        dest.writeInt(mainColor.size)
        for (number in mainColor) {
            dest.writeInt(number)
        }
        // Region is non-null, so it has no presence flag and is read back unconditionally right
        // after the colors.
        region.writeToParcel(dest, flags)
        if (badgeImage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            badgeImage.writeToParcel(dest, flags)
        }
        if (backgroundImage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            backgroundImage.writeToParcel(dest, flags)
        }
        if (analytics == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            analytics.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<TeamBundle> {
        override fun createFromParcel(parcel: Parcel): TeamBundle {
            val id = parcel.readLong()
            val name = parcel.readString()!!
            val sex = if (parcel.readInt() == 0) null else Sex.valueOf(parcel.readString()!!)
            val ageGroup = if (parcel.readInt() == 0) null else parcel.readInt()
            val isNational = parcel.readInt() != 0
            val mainColorSize = parcel.readInt()
            // Reads exactly mainColorSize ints into a list presized to that count, and a count of
            // 0 gives an empty list.
            val mainColor = ArrayList<Int>(mainColorSize).apply {
                for (index in 0 until mainColorSize) {
                    add(parcel.readInt())
                }
            }
            val region = RegionBundle.CREATOR.createFromParcel(parcel)
            val badgeImage = if (parcel.readInt() == 0) null else ImageBundle.CREATOR.createFromParcel(parcel)
            val backgroundImage = if (parcel.readInt() == 0) null else ImageBundle.CREATOR.createFromParcel(parcel)
            val analytics = if (parcel.readInt() == 0) null else AnalyticsBundle.CREATOR.createFromParcel(parcel)
            return TeamBundle(
                id,
                name,
                sex,
                ageGroup,
                isNational,
                mainColor,
                region,
                badgeImage,
                backgroundImage,
                analytics
            )
        }

        override fun newArray(size: Int): Array<TeamBundle?> {
            return arrayOfNulls(size)
        }
    }

}
