/*
 * Carries a match's ids, status, team ids and optional tournament age group, and makes them
 * Parcelable by hand: writeToParcel writes the fields in a fixed order and
 * Creator.createFromParcel reads them back in exactly that order, so the two must change together.
 */
package se.velrivik.livescore.ad_system.model

import android.os.Parcel
import android.os.Parcelable
import se.velrivik.livescore.domain.MatchStatus

data class MatchAdProperties(
        val matchId: Long,
        val tournamentId: Long,
        val matchStatus: MatchStatus,
        val teamIds: List<Long>,
        val tournamentAgeGroup: Int?
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * For matchId 5, tournamentId 7, teams [1, 2] and age group 19 the parcel holds long 5, long
     * 7, the status name, int 2, long 1, long 2, int 1, int 19.
     */
    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeLong(matchId)
        out.writeLong(tournamentId)
        out.writeString(matchStatus.name)
        out.writeInt(teamIds.size)
        for (i in teamIds) out.writeLong(i)
        // A present age group is written as a 1 marker followed by the value, an absent one as a single 0
        out.writeInt(tournamentAgeGroup?.let {
            out.writeInt(1)
            return@let it
        } ?: 0)
    }

    class Creator : Parcelable.Creator<MatchAdProperties> {
        override fun createFromParcel(parcel: Parcel): MatchAdProperties {
            val matchId = parcel.readLong()
            val tournamentId = parcel.readLong()
            // valueOf throws if the stored name matches no MatchStatus constant, and the non-null
            // assertion throws on a null string.
            val matchStatus: MatchStatus = MatchStatus.valueOf(parcel.readString()!!)
            val count = parcel.readInt()
            val teamIds = (0 until count).map {
                parcel.readLong()
            }
            val tournamentAgeGroup = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            return MatchAdProperties(matchId, tournamentId, matchStatus, teamIds, tournamentAgeGroup)
        }

        override fun newArray(i: Int): Array<MatchAdProperties?> = arrayOfNulls(i)
    }

    companion object {
        /**
         * The field makes CREATOR a static field, which Android looks up when it rebuilds a
         * Parcelable.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MatchAdProperties> = Creator()
    }
}
