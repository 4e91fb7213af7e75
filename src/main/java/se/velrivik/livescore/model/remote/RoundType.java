/*
 * Maps numeric round-type ids to enum constants and builds a localized label for each one. Each
 * constant holds an id, a string resource id and a round number, which is -1 when the label needs
 * none. A static block indexes every constant by id so that getRoundTypeFromId can find it, and
 * getDescriptionString resolves the label through a Context.
 */
package se.velrivik.livescore.model.remote;

import android.content.Context;
import android.util.LongSparseArray;

import se.velrivik.livescore.R;

public enum RoundType {
    /**
     * NONE holds -1 as its description, but getDescriptionString returns null for NONE before that
     * value could reach getString.
     */
    NONE(0,-1),
    BRONZE_FINAL(1, R.string.bronzeFinal),
    /**
     * Numbered rounds share one format resource, and the third argument is the number put into it:
     * ROUND_2 formats roundXd with 2.
     */
    ROUND_2(2, R.string.roundXd, 2),
    QUALIFICATION_ROUND_1(3, R.string.qualificationRoundXd, 1),
    QUALIFICATION_ROUND_2(4, R.string.qualificationRoundXd, 2),
    ROUND_1(5,R.string.roundXd, 1),
    FINAL(6, R.string.final1),
    ROUND_3(7, R.string.roundXd, 3),
    ROUND_6(8, R.string.roundXd, 6),
    SEMIFINALS(9,R.string.semixfinal),
    QUARTERFINALS(10,R.string.quarterxfinal),
    ROUND_OF_16(11,R.string.roundOf16),
    ROUND_OF_32(12,R.string.roundOf32),
    ROUND_5(13,R.string.roundXd, 5),
    ROUND_4(14,R.string.roundXd, 4),
    ROUND_OF_64(15,R.string.roundOf64),
    ROUND_7(16,R.string.roundXd, 7),
    THIRD_PLACE_FINAL(17,R.string.x3rdPlaceFinal),
    ROUND_8(18,R.string.roundXd, 8),
    SEVENTH_PLACE_FINAL(19,R.string.x7thPlaceFinal),
    FIFTH_PLACE_FINAL(20,R.string.x5thPlaceFinal),
    QUALIFICATION_ROUND_3(21,R.string.qualificationRoundXd, 3),
    QUALIFICATION_ROUND_4(22,R.string.qualificationRoundXd, 4),
    MATCH_FOR_THIRD_PLACE(23,R.string.x3rdPlaceFinal),
    FOURTH_PLACE_FINAL(24,R.string.x4thPlaceFinal),
    SECOND_PLACE_FINAL(25,R.string.x2ndPlaceFinal),
    PLACEMENT_QUALIFICATION_MATCH(26,R.string.placementQualificationMatch),
    ELEVENTH_PLACE_FINAL(27,R.string.x11thPlaceFinal),
    NINTH_PLACE_FINAL(28,R.string.x9thPlaceFinal),
    FIFTEENTH_PLACE_FINAL(29,R.string.x15thPlaceFinal),
    ROUND_9(30,R.string.roundXd, 9),
    SEVENTEENTH_PLACE_FINAL(31,R.string.x17thPlaceFinal),
    THIRTEENTH_PLACE_FINAL(32,R.string.x13thPlaceFinal),
    /**
     * MATCH_FOR_THIRD_PLACE and BRONZE use the same labels as THIRD_PLACE_FINAL and BRONZE_FINAL
     * but have their own ids, so a lookup still returns the distinct constant.
     */
    BRONZE(33,R.string.bronzeFinal),
    ;


    /**
     * Numeric key that getRoundTypeFromId matches. Two constants with the same id would leave only
     * the later one in idMap.
     */
    private int id;

    private int description;
    private int round;

    /**
     * Used by the constants that have no round number, so round becomes -1.
     */
    private RoundType(int id, int description){
        this(id, description, -1);
    }

    private RoundType(int id, int description, int round){
        this.id=id;
        this.description = description;
        this.round = round;
    }

    /**
     * Keyed by id and filled once when the class initializes. Enum constants are built before this
     * static block runs, so values() is already complete here.
     */
    private static LongSparseArray<RoundType> idMap = new LongSparseArray<RoundType>();

    static{
        RoundType[] roundTypes = values();
        for (RoundType roundType : roundTypes){
            idMap.put(roundType.id, roundType);
        }
    }

    /**
     * The plural flag only matters for SEMIFINALS and QUARTERFINALS. Numbered rounds pass round as
     * the format argument, NONE returns null, and every other constant returns its plain resource.
     */
    public String getDescriptionString(boolean plural, Context context) {
        switch (this) {
            case SEMIFINALS:
                if (plural){
                    return context.getString(R.string.semixfinals);
                }
                return context.getString(R.string.semixfinal);
            case QUARTERFINALS:
                if (plural){
                    return context.getString(R.string.quarterxfinals);
                }
                return context.getString(R.string.quarterxfinal);
            case ROUND_1:
            case ROUND_2:
            case ROUND_3:
            case ROUND_4:
            case ROUND_5:
            case ROUND_6:
            case ROUND_7:
            case ROUND_8:
            case ROUND_9:
            case QUALIFICATION_ROUND_1:
            case QUALIFICATION_ROUND_2:
            case QUALIFICATION_ROUND_3:
            case QUALIFICATION_ROUND_4:
                return context.getString(description, round);
            case NONE:
                return null;
            default:
                return context.getString(description);
        }
    }

    /**
     * Returns null when no constant has this id, for example 34, because LongSparseArray.get
     * returns null for a missing key.
     */
    public static RoundType getRoundTypeFromId(long id) {
        return idMap.get(id);
    }

    public int getId() {
        return id;
    }

}
