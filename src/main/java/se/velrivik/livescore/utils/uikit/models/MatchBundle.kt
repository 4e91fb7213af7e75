/*
 * MatchBundle is a Parcelable data class that carries one match's teams, tournament, status,
 * score, timing, colours and stages between Android components. writeToParcel writes the fields in
 * a fixed order, and Creator.createFromParcel reads them back in exactly that order, so any change
 * to one side must be mirrored in the other. A nullable value is written as a 0/1 presence flag,
 * followed by the value only when the flag is 1. Enums travel as their names, and the colour and
 * feature lists travel as a count followed by their entries. The derived properties compute the
 * started state and packed RGB colours from the stored fields.
 */
package se.velrivik.livescore.utils.uikit.models

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import se.velrivik.livescore.domain.DisabledFeature
import se.velrivik.livescore.domain.EliminatedSide
import se.velrivik.livescore.domain.MatchStatus
import se.velrivik.livescore.domain.ScoreContract
import se.velrivik.livescore.domain.Sex
import se.velrivik.livescore.domain.StatusDetail

data class MatchBundle(
    val matchId: Long,
    val homeTeamId: Long,
    val awayTeamId: Long,
    val homeTeamName: String,
    val awayTeamName: String,
    val homeTeamSex: Sex?,
    val awayTeamSex: Sex?,
    val kickoffTimeStamp: Long,
    val tournamentId: Long,
    val tournamentName: String,
    val tournamentFlagUrl: String,
    val tournamentAgeGroup: Int?,
    val matchStatus: MatchStatus,
    val matchStatusDetail: StatusDetail?,
    val score: ScoreContract?,
    val eliminatedSide: EliminatedSide,
    val homeTeamThumbnailImageUrl: String,
    val awayTeamThumbnailImageUrl: String,
    val matchLength: Int,
    val currentTime: Int?,
    val addedTime: Int?,
    val disabledFeatures: List<DisabledFeature>,
    val homeTeamMainColor: List<Int>,
    val awayTeamMainColor: List<Int>,
    val series: String?,
    val stages: List<String>,
    val round: Int?
) : Parcelable {


    /**
     * True only for LIVE or AFTER; every other status counts as not started.
     */
    val hasStarted: Boolean
        get() = this.matchStatus == MatchStatus.LIVE || this.matchStatus == MatchStatus.AFTER

    /**
     * Returns a packed colour with full alpha only when the list has exactly three entries, read
     * as red, green and blue. For example, [255, 0, 0] gives opaque red, while an empty list or a
     * four-entry list gives null.
     */
    val getAwayTeamRgbColor: Int?
        get() = if (awayTeamMainColor.size == 3)
            Color.rgb(
                awayTeamMainColor[0], awayTeamMainColor[1], awayTeamMainColor[2]
            )
        else
            null

    /**
     * Follows the same three-entry rule for the home list, so callers must handle null whenever
     * the list size is not three.
     */
    val getHomeTeamRgbColor: Int?
        get() = if (homeTeamMainColor.size == 3)
            Color.rgb(
                homeTeamMainColor[0], homeTeamMainColor[1], homeTeamMainColor[2]
            )
        else
            null

    /**
     * Returns 0 because no special contents, such as file descriptors, are flagged.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The parcel carries no field tags, so the reader depends on this exact order. A single
     * mismatch shifts every later read onto the wrong bytes.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(matchId)
        out.writeLong(homeTeamId)
        out.writeLong(awayTeamId)
        out.writeString(homeTeamName)
        out.writeString(awayTeamName)

        // A flag of 0 means null, and a flag of 1 means the enum name follows. The reader treats
        // any non-zero flag as present.
        if (homeTeamSex == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(homeTeamSex.name)
        }

        if (awayTeamSex == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(awayTeamSex.name)
        }

        out.writeLong(kickoffTimeStamp)
        out.writeLong(tournamentId)
        out.writeString(tournamentName)
        out.writeString(tournamentFlagUrl)

        if (tournamentAgeGroup == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(tournamentAgeGroup)
        }

        // A non-null enum is written as its name alone, with no flag.
        out.writeString(matchStatus.name)

        if (matchStatusDetail == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(matchStatusDetail.name)
        }

        // Uses Java serialization, so ScoreContract must be Serializable. A null score is accepted
        // and is read back as null.
        out.writeSerializable(score)

        out.writeString(eliminatedSide.name)
        out.writeString(homeTeamThumbnailImageUrl)
        out.writeString(awayTeamThumbnailImageUrl)
        out.writeInt(matchLength)

        if (currentTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(currentTime)
        }

        if (addedTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(addedTime)
        }

        // Writes the count first so the reader knows how many entries to consume. For example, two
        // disabled features write 2 and then two names.
        out.writeInt(disabledFeatures.size)
        for (feature in disabledFeatures) {
            out.writeString(feature.name)
        }

        out.writeInt(homeTeamMainColor.size)
        for (color in homeTeamMainColor) {
            out.writeInt(color)
        }

        out.writeInt(awayTeamMainColor.size)
        for (color in awayTeamMainColor) {
            out.writeInt(color)
        }

        // series is nullable but has no flag, because writeString accepts null and readString
        // returns it as null.
        out.writeString(series)
        // Pairs with createStringArrayList in the reader.
        out.writeStringList(stages)

        // round uses the same presence-flag scheme as the other nullable ints.
        if (round == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(round)
        }
    }

    /**
     * Rebuilds a MatchBundle by reading each value in the same sequence that writeToParcel wrote
     * it.
     */
    class Creator : Parcelable.Creator<MatchBundle> {
        override fun createFromParcel(parcel: Parcel): MatchBundle {
            val matchId = parcel.readLong()
            val homeTeamId = parcel.readLong()
            val awayTeamId = parcel.readLong()
            // The !! throws if a null string is read. The writer only writes these from non-null
            // properties.
            val homeTeamName = parcel.readString()!!
            val awayTeamName = parcel.readString()!!
            var homeTeamSex: Sex? = null
            if (parcel.readInt() != 0) {
                // valueOf throws IllegalArgumentException if the stored name is not a constant of
                // the enum.
                homeTeamSex = Sex.valueOf(parcel.readString()!!)
            }

            var awayTeamSex: Sex? = null

            if (parcel.readInt() != 0) {
                awayTeamSex = Sex.valueOf(parcel.readString()!!)
            }

            val kickOffTime = parcel.readLong()
            val tournamentId = parcel.readLong()
            val tournamentName = parcel.readString()!!
            val tournamentFlagUrl = parcel.readString()!!


            var tournamentAgeGroup: Int? = null
            if (parcel.readInt() != 0) {
                tournamentAgeGroup = parcel.readInt()
            }

            val matchStatus = MatchStatus.valueOf(parcel.readString()!!)

            var matchStatusDetail: StatusDetail? = null
            if (parcel.readInt() != 0) {
                matchStatusDetail = StatusDetail.valueOf(parcel.readString()!!)
            }

            // The nullable cast lets a null score pass through unchanged.
            val score = parcel.readSerializable() as ScoreContract?
            val eliminatedSide = EliminatedSide.valueOf(parcel.readString()!!)
            val homeTeamThumbnailImageUrl = parcel.readString()!!
            val awayTeamThumbnailImageUrl = parcel.readString()!!
            val matchLength = parcel.readInt()

            var currentTime: Int? = null
            if (parcel.readInt() != 0) {
                currentTime = parcel.readInt()
            }

            var addedTime: Int? = null
            if (parcel.readInt() != 0) {
                addedTime = parcel.readInt()
            }

            val disabledFeatureSize = parcel.readInt()
            val disabledFeatures = mutableListOf<DisabledFeature>()
            // Reads exactly the count written before the list; a count of zero leaves the list
            // empty.
            for (i in 0 until disabledFeatureSize) {
                disabledFeatures.add(DisabledFeature.valueOf(parcel.readString()!!))
            }

            val homeTeamMainColorSize = parcel.readInt()
            val homeTeamMainColor = mutableListOf<Int>()
            for (i in 0 until homeTeamMainColorSize) {
                homeTeamMainColor.add(parcel.readInt())
            }

            val awayTeamMainColorSize = parcel.readInt()
            val awayTeamMainColor = mutableListOf<Int>()
            for (i in 0 until awayTeamMainColorSize) {
                awayTeamMainColor.add(parcel.readInt())
            }

            val series = parcel.readString()
            // The !! relies on the writer always writing a list for stages, which is a non-null
            // property.
            val stages = parcel.createStringArrayList()!!
            var round: Int? = null
            if (parcel.readInt() != 0) {
                round = parcel.readInt()
            }

            // Passes the arguments positionally, so they must follow the constructor's parameter
            // order.
            return MatchBundle(
                matchId,
                homeTeamId,
                awayTeamId,
                homeTeamName,
                awayTeamName,
                homeTeamSex,
                awayTeamSex,
                kickOffTime,
                tournamentId,
                tournamentName,
                tournamentFlagUrl,
                tournamentAgeGroup,
                matchStatus,
                matchStatusDetail,
                score,
                eliminatedSide,
                homeTeamThumbnailImageUrl,
                awayTeamThumbnailImageUrl,
                matchLength,
                currentTime,
                addedTime,
                disabledFeatures,
                homeTeamMainColor,
                awayTeamMainColor,
                series,
                stages,
                round
            )
        }

        /**
         * Parcel calls newArray when it needs an array of this type; the slots start as null.
         */
        override fun newArray(size: Int): Array<MatchBundle?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MatchBundle> = Creator()
    }
}
