/*
 * Holds the offer data for a targeted-odds betslip. Its fields map to JSON keys through Gson
 * annotations, and it travels between Android components as a Parcelable. writeToParcel and
 * CREATOR's createFromParcel mirror each other field by field, so both must change together.
 * Nullable strings use nullable parcel writes, the nullable teamId uses an explicit presence flag,
 * and the line enum is sent by its constant name.
 */
package se.velrivik.livescore.ad_system.targeted_odds.betslip

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TargetedOddsBetslipConfig(
    @SerializedName("bet_values")
    val betValues: List<Int>,
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("v2_match_id")
    val matchId: Long,
    @SerializedName("v2_team_id")
    val teamId: Long?,
    @SerializedName("team_name")
    val teamName: String?,
    @SerializedName("deeplink_url")
    val deepLinkUrl: String,
    @SerializedName("betting_option")
    val bettingOption: BettingOption,
    @SerializedName("odds")
    val odds: Double,
    @SerializedName("odds_text")
    val oddsText: String,
    @SerializedName("odds_provider_logo_url")
    val oddsProviderLogoUrl: String?,
    @SerializedName("line")
    val line: Line,
    @SerializedName("advertiser")
    val advertiser: String?,
    @SerializedName("ad_placement")
    val adPlacement: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // The count goes first so the reader knows how many ints follow; for example, [5, 10]
            // is written as 2, 5, 10.
            writeInt(betValues.size)
            betValues.forEach { writeInt(it) }
            writeString(currency)

            writeLong(matchId)

            // A 0/1 marker comes before teamId because a Long cannot be written as null, and the
            // reader checks it before reading the long.
            if (teamId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(teamId)
            }

            writeString(teamName)
            writeString(deepLinkUrl)
            writeParcelable(bettingOption, flags)
            writeDouble(odds)
            writeString(oddsText)
            writeString(oddsProviderLogoUrl)
            // The constant name is written rather than remoteName, because the reader rebuilds it
            // with Line.valueOf.
            writeString(line.name)
            writeString(advertiser)
            writeString(adPlacement)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TargetedOddsBetslipConfig> {
            // Reads must follow the exact write order, or every later field would shift.
            override fun createFromParcel(p: Parcel) = with(p) {
                TargetedOddsBetslipConfig(
                    betValues = List(readInt()) { readInt() },
                    currency = readString(),
                    matchId = readLong(),
                    teamId = if (readInt() == 0) null else readLong(),
                    teamName = readString(),
                    deepLinkUrl = readString()!!,
                    bettingOption = readParcelable<BettingOption>(TargetedOddsBetslipConfig::class.java.classLoader)!!,
                    odds = readDouble(),
                    oddsText = readString()!!,
                    oddsProviderLogoUrl = readString(),
                    line = Line.valueOf(readString()!!),
                    advertiser = readString(),
                    adPlacement = readString()
                )
            }

            override fun newArray(size: Int): Array<TargetedOddsBetslipConfig?> =
                arrayOfNulls(size)
        }
    }
}
