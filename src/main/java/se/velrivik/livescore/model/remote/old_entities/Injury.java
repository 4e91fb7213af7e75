/*
 * Models one player's absence record and turns it into localised text and estimated return dates.
 * Two nested enums map server strings to constants. InjuryType carries a string resource and a
 * flag that is false only for AFRICA_CUP_OF_NATIONS and INTERNATIONAL_DUTY. ExpectedReturn carries
 * whether its text needs a date. Jackson sends the "injury_type" and "expected_return" strings
 * through fromServerName, so null or unrecognised values become UNKNOWN instead of null.
 * getExpectedReturnString combines expectedReturn with expectedReturnDate into display text. The
 * two estimate methods turn the same pair into a concrete Date, one of them shaped for use as a
 * sort key.
 */
package se.velrivik.livescore.model.remote.old_entities;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonSetter;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import se.velrivik.livescore.R;

/**
 * Fields are filled through the setters, and the date and text methods switch on expectedReturn,
 * so that field must be non-null before any of them run.
 */
public class Injury extends IdObject {

    /**
     * Entries built with the two-argument constructor get injury = true. Only
     * AFRICA_CUP_OF_NATIONS and INTERNATIONAL_DUTY pass false explicitly.
     */
    public enum InjuryType {
        /**
         * Constants run alphabetically with UNKNOWN last, which fixes values() and ordinal()
         * order. Each serverName is distinct, so declaration order never changes which constant
         * fromServerName matches.
         */
        ACHILLES_TENDON_INJURY("achilles_tendon_injury", R.string.injury_achilles_tendon_injury), AFRICA_CUP_OF_NATIONS("africa_cup_of_nations",
                R.string.injury_africa_cup_of_nations, false), ANKLE_INJURY("ankle_injury", R.string.injury_ankle_injury), ARM_INJURY("arm_injury",
                R.string.injury_arm_injury), BACK_INJURY("back_injury", R.string.injury_back_injury), BROKEN_ANKLE("broken_ankle",
                R.string.injury_broken_ankle), BROKEN_ARM("broken_arm", R.string.injury_broken_arm), BROKEN_CHEEKBONE("broken_cheekbone",
                R.string.injury_broken_cheekbone), BROKEN_COLLARBONE("broken_collarbone", R.string.injury_broken_collarbone), BROKEN_FINGER(
                "broken_finger", R.string.injury_broken_finger), BROKEN_FOOT("broken_foot", R.string.injury_broken_foot), BROKEN_HAND(
                "broken_hand", R.string.injury_broken_hand), BROKEN_HIP("broken_hip", R.string.injury_broken_hip), BROKEN_JAW("broken_jaw",
                R.string.injury_broken_jaw), BROKEN_LEG("broken_leg", R.string.injury_broken_leg), BROKEN_NOSE("broken_nose",
                R.string.injury_broken_nose), BROKEN_RIB("broken_rib", R.string.injury_broken_rib), BROKEN_TOE("broken_toe",
                R.string.injury_broken_toe), BROKEN_WRIST("broken_wrist", R.string.injury_broken_wrist), CALF_INJURY("calf_injury",
                R.string.injury_calf_injury), CANCER("cancer", R.string.injury_cancer), CHEST_INJURY("chest_injury", R.string.injury_chest_injury), COLD("cold",
                R.string.injury_cold), COLLARBONE_INJURY("collarbone_injury", R.string.injury_collarbone_injury), CONCUSSION("concussion",
                R.string.injury_concussion), CRUCIATE_LIGAMENT_INJURY("cruciate_ligament_injury", R.string.injury_cruciate_ligament_injury), DISLOCATED_SHOULDER(
                "dislocated_shoulder", R.string.injury_dislocated_shoulder), ELBOW_INJURY("elbow_injury", R.string.injury_elbow_injury), EYE_INJURY(
                "eye_injury", R.string.injury_eye_injury), FEVER("fever", R.string.injury_fever),

        FINGER_INJURY("finger_injury", R.string.injury_finger_injury), FLU("flu", R.string.injury_flu), FOOT_INJURY("foot_injury",
                R.string.injury_foot_injury), GROIN_INJURY("groin_injury", R.string.injury_groin_injury), GROIN_STRAIN("groin_strain",
                R.string.injury_groin_strain), HAMSTRING_STRAIN("hamstring_strain", R.string.injury_hamstring_strain), HAND_INJURY("hand_injury",
                R.string.injury_hand_injury), HEAD_INJURY("head_injury", R.string.injury_head_injury), HEART_PROBLEMS("heart_problems",
                R.string.injury_heart_problems), HERNIA("hernia", R.string.injury_hernia), HIP_INJURY("hip_injury", R.string.injury_hip_injury),

        /**
         * INTERNATIONAL_DUTY uses the three-argument constructor with false, so isInjury() returns
         * false for it.
         */
        ILLNESS("illness", R.string.injury_illness), INTERNATIONAL_DUTY("international_duty", R.string.injury_international_duty, false), KNEE_INJURY(
                "knee_injury", R.string.injury_knee_injury),

        LEG_INJURY("leg_injury", R.string.injury_leg_injury), LIGAMENT_INJURY("ligament_injury", R.string.injury_ligament_injury), MALARIA("malaria",
                R.string.injury_malaria), MENISCUS_INJURY("meniscus_injury", R.string.injury_meniscus_injury), MONONUCLEOSIS("mononucleosis",
                R.string.injury_mononucleosis), MUSCLE_INJURY("muscle_injury", R.string.injury_muscle_injury), NECK_INJURY("neck_injury",
                R.string.injury_neck_injury), OVERLOAD("overload", R.string.injury_overload), PERSONAL_REASONS("personal_reasons",
                R.string.injury_personal_reasons), PULLED_MUSCLE("pulled_muscle", R.string.injury_pulled_muscle),

        RIB_INJURY("rib_injury", R.string.injury_rib_injury), SHOULDER_INJURY("shoulder_injury", R.string.injury_shoulder_injury), SKULL_FRACTURE(
                "skull_fracture", R.string.injury_skull_fracture), SPRAINED_ANKLE("sprained_ankle", R.string.injury_sprained_ankle), SPRAINED_ARM(
                "sprained_arm", R.string.injury_sprained_arm), SPRAINED_FINGER("sprained_finger", R.string.injury_sprained_finger), SPRAINED_FOOT(
                "sprained_foot", R.string.injury_sprained_foot), SPRAINED_HAND("sprained_hand", R.string.injury_sprained_hand), SPRAINED_LEG(
                "sprained_leg", R.string.injury_sprained_leg), SPRAINED_TOE("sprained_toe", R.string.injury_sprained_toe), SPRAINED_WRIST(
                "sprained_wrist", R.string.injury_sprained_wrist), STOMACH_INJURY("stomach_injury", R.string.injury_stomach_injury), STOMACH_TROUBLE(
                "stomach_trouble", R.string.injury_stomach_trouble),

        TENDON_INJURY("tendon_injury", R.string.injury_tendon_injury), THIGH_INJURY("thigh_injury", R.string.injury_thigh_injury), TOE_INJURY(
                "toe_injury", R.string.injury_toe_injury), TOOTH_ACHE("tooth_ache", R.string.injury_tooth_ache), TOOTH_INJURY("tooth_injury",
                R.string.injury_tooth_injury),

        VIRUS("virus", R.string.injury_virus),

        WRIST_INJURY("wrist_injury", R.string.injury_wrist_injury),

        /**
         * Fallback returned by fromServerName for null or unmatched strings; its own serverName
         * "unknown" also matches directly.
         */
        UNKNOWN("unknown", R.string.injury_unknown_injury);

        /**
         * Exact, case-sensitive server string compared with equals during lookup.
         */
        private String serverName;
        /**
         * Set once by the constructor; false only for the two constants that pass it explicitly.
         */
        private boolean injury;
        /**
         * Android string resource id, resolved later through a Context.
         */
        private int textResource;

        /**
         * Null short-circuits to UNKNOWN. Otherwise a linear scan returns the constant whose
         * serverName equals str exactly, so "Knee_Injury" or " knee_injury" fall through to
         * UNKNOWN and the result is never null.
         */
        @JsonCreator
        public static InjuryType fromServerName(String str) {
            if (str == null) {
                return UNKNOWN;
            }
            InjuryType[] values = values();
            for (int i = 0; i < values.length; i++) {
                InjuryType type = values[i];
                if (str.equals(type.serverName)) {
                    return type;
                }
            }
            return UNKNOWN;
        }

        /**
         * Shorthand that marks the constant as an injury by passing true.
         */
        InjuryType(String serverName, int textResource) {
            this(serverName, textResource, true);
        }

        InjuryType(String serverName, int textResource, boolean injury) {
            this.serverName = serverName;
            this.textResource = textResource;
            this.injury = injury;
        }

        /**
         * Returns an id for Context.getString, not resolved text.
         */
        public int getTextResource() {
            return textResource;
        }

        public boolean isInjury() {
            return injury;
        }
    }

    /**
     * The three *_MONTH values have showWithDate true and need expectedReturnDate to form a
     * month-and-year phrase. The other values map to fixed phrases.
     */
    public enum ExpectedReturn {
        EARLY_MONTH("early_month", true), MID_MONTH("mid_month", true), LATE_MONTH("late_month", true), DAY_TO_DAY("day_to_day", false), FEW_WEEKS(
                "few_weeks", false), OUT_FOR_SEASON("out_for_season", false), BACK_IN_TRAINING("back_in_training", false), UNKNOWN("unknown", false);

        private String serverName;
        private boolean showWithDate;

        /**
         * Same rule as InjuryType.fromServerName: null or no exact match gives UNKNOWN, never
         * null.
         */
        @JsonCreator
        public static ExpectedReturn fromServerName(String str) {
            if (str == null) {
                return UNKNOWN;
            }
            ExpectedReturn[] values = values();
            for (int i = 0; i < values.length; i++) {
                ExpectedReturn er = values[i];
                if (str.equals(er.getServerName())) {
                    return er;
                }
            }
            return UNKNOWN;
        }

        ExpectedReturn(String serverName, boolean showWithDate) {
            this.serverName = serverName;
            this.showWithDate = showWithDate;
        }

        public String getServerName() {
            return serverName;
        }

        /**
         * EARLY_MONTH, MID_MONTH and LATE_MONTH have no case here and reach default, so without a
         * date they read as the unknown text, the same string the explicit UNKNOWN case returns.
         */
        public String getTextWithoutDate(Context context) {
            switch (this) {
                case BACK_IN_TRAINING: {
                    return context.getString(R.string.backInTraining);
                }
                case FEW_WEEKS: {
                    return context.getString(R.string.fewWeeks);
                }
                case OUT_FOR_SEASON: {
                    return context.getString(R.string.outForSeason);
                }
                case DAY_TO_DAY: {
                    return context.getString(R.string.day_to_day);
                }
                case UNKNOWN: {
                    return context.getString(R.string.unknown);
                }
                default: {
                    return context.getString(R.string.unknown);
                }
            }
        }

        /**
         * Only the three month values get a phrase; any other constant reaches default and yields
         * the unknown text. It is private but callable from Injury, because Java lets an enclosing
         * class reach a nested type's private members.
         */
        private String getTextWithDate(Context context, Date date) {
            // Month and year are read in the default time zone, so a date near a month boundary
            // can fall in a different month than it would in UTC.
            Calendar calendar = Calendar.getInstance(Locale.getDefault());
            calendar.setTime(date);
            // Month names follow the default locale. Calendar.MONTH is zero-based, so a date whose
            // MONTH field is 2 picks months[2], the third name in the array.
            String[] months = new DateFormatSymbols().getMonths();
            String month = months[calendar.get(Calendar.MONTH)];
            String year = String.valueOf(calendar.get(Calendar.YEAR));
            switch (this) {
                case EARLY_MONTH:
                    return context.getString(R.string.earlyX, month, year);
                case MID_MONTH:
                    return context.getString(R.string.midX, month, year);
                case LATE_MONTH:
                    return context.getString(R.string.lateX, month, year);
                default:
                    return context.getString(R.string.unknown);
            }
        }

        public boolean hasDate() {
            return showWithDate;
        }
    }

    private InjuryType injuryType;
    /**
     * Switched on by both estimate methods and by getExpectedReturnString; a null value makes
     * those switches throw NullPointerException.
     */
    private ExpectedReturn expectedReturn;
    private Date startDate;
    /**
     * Optional anchor date; when null, the estimate methods count from the current time instead.
     */
    private Date expectedReturnDate;
    private Date lastUpdateAt;
    private long playerId;
    private String playerName;

    /**
     * With expectedReturnDate set, only the month kinds shift it: EARLY_MONTH by 3 days, MID_MONTH
     * by 15, LATE_MONTH by 1 month, and any other kind returns the date unchanged. Without it, the
     * estimate counts from now: DAY_TO_DAY +3 days, FEW_WEEKS +14, OUT_FOR_SEASON +1 year, UNKNOWN
     * +6 months. Every other kind, including BACK_IN_TRAINING, returns the current time.
     */
    public Date getEstimatedReturnDate() {
        // setTime reads the stored date's millisecond value and getTime builds a new Date, so
        // expectedReturnDate itself is not altered.
        Calendar calendar = Calendar.getInstance();
        if (expectedReturnDate != null) {
            calendar.setTime(expectedReturnDate);
            switch (expectedReturn) {
                case EARLY_MONTH:
                    // If expectedReturnDate is the 1st of a month, EARLY_MONTH gives the 4th and
                    // MID_MONTH the 16th.
                    calendar.add(Calendar.DAY_OF_MONTH, 3);
                    break;
                case MID_MONTH:
                    calendar.add(Calendar.DAY_OF_MONTH, 15);
                    break;
                case LATE_MONTH:
                    // Adding a month clamps the day, so the 31st before a 30-day month becomes the
                    // 30th of that month.
                    calendar.add(Calendar.MONTH, 1);
                    break;
            }
            return calendar.getTime();
        }
        // No stored date, so offsets are applied to the current moment.
        calendar.setTime(new Date());
        switch (expectedReturn) {
            case DAY_TO_DAY:
                calendar.add(Calendar.DAY_OF_MONTH, 3);
                break;
            case FEW_WEEKS:
                calendar.add(Calendar.DAY_OF_MONTH, 14);
                break;
            case OUT_FOR_SEASON:
                calendar.add(Calendar.YEAR, 1);
                break;
            case UNKNOWN:
                calendar.add(Calendar.MONTH, 6);
                break;
        }
        return calendar.getTime();
    }

    /**
     * A stored expectedReturnDate is returned as-is, with no month-kind offset, and
     * BACK_IN_TRAINING returns the current time. Every other offset is applied to the first of the
     * current month at the current time of day. For example, DAY_TO_DAY gives the 4th and
     * FEW_WEEKS the 15th of this month, whatever today's date is.
     */
    public Date getEstimatedReturnDateForSorting() {
        Calendar calendar = Calendar.getInstance();
        // Returns the stored Date reference itself, the same object getExpectedReturnDate exposes.
        if (expectedReturnDate != null) {
            return expectedReturnDate;
        }
        // assume the first of each month if none specified.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Month kinds reach this switch only when their date is missing; they use the same offsets
        // as getEstimatedReturnDate, counted from the first of the month.
        switch (expectedReturn) {
            // Returns before the adjusted calendar is used, so it sorts as exactly now.
            case BACK_IN_TRAINING:
                return new Date();
            case DAY_TO_DAY:
                calendar.add(Calendar.DAY_OF_MONTH, 3);
                break;
            case FEW_WEEKS:
                calendar.add(Calendar.DAY_OF_MONTH, 14);
                break;
            case EARLY_MONTH:
                calendar.add(Calendar.DAY_OF_MONTH, 3);
                break;
            case MID_MONTH:
                calendar.add(Calendar.DAY_OF_MONTH, 15);
                break;
            case LATE_MONTH:
                calendar.add(Calendar.MONTH, 1);
                break;
            case OUT_FOR_SEASON:
                calendar.add(Calendar.YEAR, 1);
                break;
            case UNKNOWN:
                calendar.add(Calendar.MONTH, 6);
                break;
        }
        return calendar.getTime();
    }

    public ExpectedReturn getExpectedReturn() {
        return expectedReturn;
    }

    public Date getExpectedReturnDate() {
        return expectedReturnDate;
    }

    /**
     * Delegates with true, so the phrase comes wrapped in the expectedReturnX template.
     */
    public String getExpectedReturnString(Context context) {
        return getExpectedReturnString(context, true);
    }

    public InjuryType getInjuryType() {
        return injuryType;
    }

    public Date getLastUpdateAt() {
        return lastUpdateAt;
    }

    public long getPlayerId() {
        return playerId;
    }

    public String getPlayerName() {
        return playerName;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setExpectedReturn(ExpectedReturn expectedReturn) {
        this.expectedReturn = expectedReturn;
    }

    public void setExpectedReturnDate(Date expectedReturnDate) {
        this.expectedReturnDate = expectedReturnDate;
    }

    /**
     * Jackson passes the JSON "expected_return" string here, so after that key is read the field
     * holds a constant, with UNKNOWN for unmatched values.
     */
    @JsonSetter("expected_return")
    public void setExpectedReturnFromString(String str) {
        this.setExpectedReturn(ExpectedReturn.fromServerName(str));
    }

    public void setInjuryType(InjuryType injuryType) {
        this.injuryType = injuryType;
    }

    /**
     * Same route for "injury_type": unmatched or null strings store InjuryType.UNKNOWN.
     */
    @JsonSetter("injury_type")
    public void setInjuryTypeFromString(String str) {
        this.setInjuryType(InjuryType.fromServerName(str));
    }

    public void setLastUpdateAt(Date lastUpdateAt) {
        this.lastUpdateAt = lastUpdateAt;
    }

    public void setPlayerId(long playerId) {
        this.playerId = playerId;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    /**
     * Dates print through Date.toString and enums through their constant names, not their server
     * strings.
     */
    @Override
    public String toString() {
        return "Injury{" +
                "playerId=" + playerId +
                ", playerName='" + playerName + '\'' +
                ", startDate=" + startDate +
                ", injuryType=" + injuryType +
                ", expectedReturn=" + expectedReturn +
                ", expectedReturnDate=" + expectedReturnDate +
                ", lastUpdateAt=" + lastUpdateAt +
                '}';
    }

    /**
     * When hasDate is true and expectedReturnDate is set, the text is built with the date.
     * includeTextIfKnown false returns the bare phrase without the template.
     */
    public String getExpectedReturnString(Context context, boolean includeTextIfKnown) {
        String expectedReturnString;
        // A month kind without a date takes the else branch, and getTextWithoutDate gives it the
        // unknown text.
        if (expectedReturn.hasDate() && expectedReturnDate != null) {
            expectedReturnString = expectedReturn.getTextWithDate(context, expectedReturnDate);
        } else {
            expectedReturnString = expectedReturn.getTextWithoutDate(context);
        }
        // With FEW_WEEKS, true yields the fewWeeks string inserted into expectedReturnX, while
        // false yields just the fewWeeks string.
        if (includeTextIfKnown) {
            return context.getString(R.string.expectedReturnX, expectedReturnString);
        } else {
            return expectedReturnString;
        }
    }
}
