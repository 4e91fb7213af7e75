/*
 * Carries an optional follower count through a Parcel, writing a presence flag ahead of the value
 * so that null survives the round trip.
 */
package se.velrivik.livescore.utils.uikit.models

import android.os.Parcel
import android.os.Parcelable

data class AnalyticsBundle(
    val followersCount: Long?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Example: 42 is written as int 1 and then long 42, while null is written as int 0 alone.
        // createFromParcel reads a long only when the flag is non-zero.
        if (followersCount != null) {
            out.writeInt(1)
            out.writeLong(followersCount)
        } else {
            out.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AnalyticsBundle> {
            override fun createFromParcel(`in`: Parcel): AnalyticsBundle {
                return AnalyticsBundle(if (`in`.readInt() == 0) null else `in`.readLong())
            }

            override fun newArray(size: Int): Array<AnalyticsBundle?> = arrayOfNulls(size)
        }
    }
}
