/*
 * Models the outcomes a bet slip can offer as a closed hierarchy that can travel through Android
 * Parcels. Options under WithLine carry a lineValue and a rawValue, options under WithoutLine
 * carry only a rawValue, and Unknown is a stateless singleton. Each concrete class writes its
 * fields to the Parcel in a fixed order, and its own CREATOR reads them back in that same order,
 * so the two sides must always be changed together. The sealed parents define no CREATOR, so
 * unparceling goes through the concrete class's CREATOR.
 */
package se.velrivik.livescore.ad_system.targeted_odds.betslip

import android.os.Parcel
import android.os.Parcelable

/**
 * Because the class is sealed, a when over BettingOption is exhaustive with the WithLine
 * subclasses, the WithoutLine subclasses and Unknown, and adding a subtype forces every such when
 * to be updated.
 */
sealed class BettingOption: Parcelable {
    /**
     * Every subtype must supply this; data subclasses take it from their constructor, while
     * Unknown returns the fixed text "Unknown".
     */
    abstract val rawValue: String

    /**
     * Kept as a separate sealed branch so callers can check for WithLine and read lineValue
     * without knowing the exact subtype; the line stays a String and is never parsed here.
     */
    sealed class WithLine: BettingOption() {
        abstract val lineValue: String

        /**
         * As a data class, equals and hashCode compare both lineValue and rawValue, so two
         * HomeOverXX with the same line but different raw values are not equal.
         */
        data class HomeOverXX(override val lineValue: String, override val rawValue: String): WithLine() {
            /**
             * Returning 0 declares that no file descriptors are written, which holds since only
             * strings go into the Parcel.
             */
            override fun describeContents(): Int = 0

            /**
             * The Parcel is read positionally: lineValue must go first and rawValue second to
             * match createFromParcel, and swapping either side silently produces an object with
             * the two values exchanged instead of an error.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(lineValue)
                out.writeString(rawValue)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<HomeOverXX> = object: Parcelable.Creator<HomeOverXX> {
                    // The constructor takes non-null Strings, so writeToParcel never writes null;
                    // a null read here only comes from a Parcel not written by this class, and the
                    // !! then throws NullPointerException.
                    override fun createFromParcel(parcel: Parcel): HomeOverXX = HomeOverXX(parcel.readString()!!, parcel.readString()!!)

                    // Used by Parcel when unmarshalling arrays of this type; the slots start as
                    // null and are filled afterwards.
                    override fun newArray(size: Int): Array<HomeOverXX?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * Same two-string layout as HomeOverXX, lineValue then rawValue, with its own CREATOR
         * bound to this concrete type.
         */
        data class AwayOverXX(override val lineValue: String, override val rawValue: String): WithLine() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(lineValue)
                out.writeString(rawValue)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<AwayOverXX> = object: Parcelable.Creator<AwayOverXX> {
                    override fun createFromParcel(parcel: Parcel): AwayOverXX = AwayOverXX(parcel.readString()!!, parcel.readString()!!)

                    override fun newArray(size: Int): Array<AwayOverXX?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * Parcel layout identical to the other WithLine classes; only the type restored by CREATOR
         * differs.
         */
        data class HomeUnderXX(override val lineValue: String, override val rawValue: String): WithLine() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(lineValue)
                out.writeString(rawValue)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<HomeUnderXX> = object: Parcelable.Creator<HomeUnderXX> {
                    override fun createFromParcel(parcel: Parcel): HomeUnderXX = HomeUnderXX(parcel.readString()!!, parcel.readString()!!)

                    override fun newArray(size: Int): Array<HomeUnderXX?> = arrayOfNulls(size)
                }
            }
        }

        data class AwayUnderXX(override val lineValue: String, override val rawValue: String): WithLine() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(lineValue)
                out.writeString(rawValue)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<AwayUnderXX> = object: Parcelable.Creator<AwayUnderXX> {
                    override fun createFromParcel(parcel: Parcel): AwayUnderXX = AwayUnderXX(parcel.readString()!!, parcel.readString()!!)

                    override fun newArray(size: Int): Array<AwayUnderXX?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * Same lineValue-then-rawValue layout; equality again covers both fields.
         */
        data class TotalOverXX(override val lineValue: String, override val rawValue: String): WithLine() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(lineValue)
                out.writeString(rawValue)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<TotalOverXX> = object: Parcelable.Creator<TotalOverXX> {
                    override fun createFromParcel(parcel: Parcel): TotalOverXX = TotalOverXX(parcel.readString()!!, parcel.readString()!!)

                    override fun newArray(size: Int): Array<TotalOverXX?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * Last WithLine variant; it follows the same write and read order as the others.
         */
        data class TotalUnderXX(override val lineValue: String, override val rawValue: String): WithLine() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(lineValue)
                out.writeString(rawValue)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<TotalUnderXX> = object: Parcelable.Creator<TotalUnderXX> {
                    override fun createFromParcel(parcel: Parcel): TotalUnderXX = TotalUnderXX(parcel.readString()!!, parcel.readString()!!)

                    override fun newArray(size: Int): Array<TotalUnderXX?> = arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Branch for options with no line; each concrete class parcels exactly one String.
     */
    sealed class WithoutLine: BettingOption() {
        data class HomeWin(override val rawValue: String): WithoutLine() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                // The single string written here is the only thing createFromParcel reads back, so
                // adding a field means updating both methods in the same order.
                out.writeString(rawValue)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<HomeWin> = object: Parcelable.Creator<HomeWin> {
                    // A Parcel that holds null at this position throws NullPointerException
                    // through the !! rather than yielding an option with no value.
                    override fun createFromParcel(parcel: Parcel): HomeWin = HomeWin(parcel.readString()!!)

                    override fun newArray(size: Int): Array<HomeWin?> = arrayOfNulls(size)
                }
            }
        }

        data class AwayWin(override val rawValue: String): WithoutLine() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(rawValue)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<AwayWin> = object: Parcelable.Creator<AwayWin> {
                    override fun createFromParcel(parcel: Parcel): AwayWin = AwayWin(parcel.readString()!!)

                    override fun newArray(size: Int): Array<AwayWin?> = arrayOfNulls(size)
                }
            }
        }

        data class HomeFirst(override val rawValue: String): WithoutLine() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(rawValue)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<HomeFirst> = object: Parcelable.Creator<HomeFirst> {
                    override fun createFromParcel(parcel: Parcel): HomeFirst = HomeFirst(parcel.readString()!!)

                    override fun newArray(size: Int): Array<HomeFirst?> = arrayOfNulls(size)
                }
            }
        }

        data class AwayFirst(override val rawValue: String): WithoutLine() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(rawValue)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<AwayFirst> = object: Parcelable.Creator<AwayFirst> {
                    override fun createFromParcel(parcel: Parcel): AwayFirst = AwayFirst(parcel.readString()!!)

                    override fun newArray(size: Int): Array<AwayFirst?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * Same single-string layout as the other WithoutLine classes.
         */
        data class Draw(override val rawValue: String): WithoutLine() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(rawValue)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Draw> = object: Parcelable.Creator<Draw> {
                    override fun createFromParcel(parcel: Parcel): Draw = Draw(parcel.readString()!!)

                    override fun newArray(size: Int): Array<Draw?> = arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * An object, so there is exactly one instance and equality is identity.
     */
    object Unknown: BettingOption() {
        override val rawValue: String = "Unknown"

        override fun describeContents(): Int = 0

        // The singleton has no state; a marker int is written and read back
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Unknown> = object: Parcelable.Creator<Unknown> {
            override fun createFromParcel(parcel: Parcel): Unknown {
                // The value is discarded, but it must still be read so the Parcel position moves
                // past the int written by writeToParcel and any data that follows in a shared
                // Parcel stays aligned.
                parcel.readInt()
                // Returning the existing singleton rather than building a new instance keeps
                // identity across a round trip, so both is Unknown and == Unknown hold for the
                // result.
                return Unknown
            }

            override fun newArray(size: Int): Array<Unknown?> = arrayOfNulls(size)
        }
    }
}
