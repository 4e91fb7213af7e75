/*
 * Holds one player's absence record as delivered by the server and turns its expected-return
 * category into display text and comparable dates. Jackson fills the two enum fields through the
 * string setters, which map server names to constants and fall back to UNKNOWN for null or
 * unmatched names. getExpectedReturnString chooses month-and-year text or fixed text through
 * ExpectedReturn.hasDate. The two estimate methods turn the category, plus expectedReturnDate when
 * present, into a Date by adding fixed offsets to a Calendar. InjuryType also flags whether an
 * entry is an injury or another reason for absence.
 */
package se.velrivik.livescore.model.remote;

import android.content.Context;
import android.support.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonSetter;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import se.velrivik.livescore.R;

public class Injury extends IdObject {
    private Date lastUpdateAt;
    private Date startDate;
    /**
     * Optional. When null, both estimate methods derive a date from expectedReturn alone, and the
     * text methods fall back to fixed wording.
     */
    private Date expectedReturnDate;
    /**
     * Must be non-null before getExpectedReturnString or either estimate method is called, since
     * they call methods on it or switch on it. The string setter never stores null, because
     * fromServerName maps null to UNKNOWN.
     */
    private ExpectedReturn expectedReturn;
    private InjuryType injuryType;
    private String playerName;
    private long playerId;

    public long getPlayerId() {
        return playerId;
    }

    public void setPlayerId(long playerId) {
        this.playerId = playerId;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public InjuryType getInjuryType() {
        return injuryType;
    }

    public void setInjuryType(InjuryType injuryType) {
        this.injuryType = injuryType;
    }

    /**
     * Bound to the injury_type JSON key; a null or unmatched value is stored as InjuryType.UNKNOWN
     * rather than rejected.
     */
    @JsonSetter("injury_type")
    public void setInjuryTypeFromString(String injuryTypeString) {
        setInjuryType(InjuryType.fromServerName(injuryTypeString));
    }

    public ExpectedReturn getExpectedReturn() {
        return expectedReturn;
    }

    public void setExpectedReturn(ExpectedReturn expectedReturn) {
        this.expectedReturn = expectedReturn;
    }

    /**
     * Bound to expected_return; null or unknown strings become ExpectedReturn.UNKNOWN, so this
     * path never leaves the field null.
     */
    @JsonSetter("expected_return")
    public void setExpectedReturnFromString(String expectedReturnString) {
        setExpectedReturn(ExpectedReturn.fromServerName(expectedReturnString));
    }

    public Date getExpectedReturnDate() {
        return expectedReturnDate;
    }

    /**
     * Gives a date for ordering injuries. expectedReturnDate is returned unchanged when set;
     * otherwise a date is built from the category alone, so entries without a server date still
     * get a sort key.
     */
    public Date getEstimatedReturnDateForSorting() {
        Date date;
        Calendar calendar = Calendar.getInstance();

        if (this.expectedReturnDate != null) {
            date = this.expectedReturnDate;
        } else {
            // Starting from the 1st of the current month makes the result independent of today's
            // day, though the time of day is kept. E.g. on the 20th, FEW_WEEKS yields the 15th of
            // this month (1 + 14).
            calendar.set(Calendar.DAY_OF_MONTH, 1);

            switch (expectedReturn) {
                case DAY_TO_DAY:
                    calendar.add(Calendar.DAY_OF_MONTH, 3);
                    date = calendar.getTime();
                    break;
                case FEW_WEEKS:
                    calendar.add(Calendar.DAY_OF_MONTH, 14);
                    date = calendar.getTime();
                    break;
                case OUT_FOR_SEASON:
                    calendar.add(Calendar.YEAR, 1);
                    date = calendar.getTime();
                    break;
                // Uses the current instant rather than the month start.
                case BACK_IN_TRAINING:
                    date = new Date();
                    break;
                // Same offset as DAY_TO_DAY, so both land on the 4th and tie when sorted.
                case EARLY_MONTH:
                    calendar.add(Calendar.DAY_OF_MONTH, 3);
                    date = calendar.getTime();
                    break;
                case MID_MONTH:
                    calendar.add(Calendar.DAY_OF_MONTH, 15);
                    date = calendar.getTime();
                    break;
                // Lands on the 1st of next month.
                case LATE_MONTH:
                    calendar.add(Calendar.MONTH, 1);
                    date = calendar.getTime();
                    break;
                // Six months from the month start, which sorts after every other offset here
                // except OUT_FOR_SEASON's one year.
                case UNKNOWN:
                    calendar.add(Calendar.MONTH, 6);
                    date = calendar.getTime();
                    break;
                // All eight ExpectedReturn constants have a case, so only a constant without one
                // would reach this branch; it gets the 1st of the current month.
                default:
                    date = calendar.getTime();
            }
        }
        return date;
    }

    public void setExpectedReturnDate(Date expectedReturnDate) {
        this.expectedReturnDate = expectedReturnDate;
    }

    public Date getLastUpdateAt() {
        return lastUpdateAt;
    }

    public void setLastUpdateAt(Date lastUpdateAt) {
        this.lastUpdateAt = lastUpdateAt;
    }

    /**
     * Same as the two-argument form with the prefix included.
     */
    public String getExpectedReturnString(Context context) {
        return getExpectedReturnString(context, true);
    }

    /**
     * Month-based categories (EARLY_MONTH, MID_MONTH, LATE_MONTH) are rendered from
     * expectedReturnDate when it is set. All other categories, and those without a date, use fixed
     * text. With the flag set, the result is inserted into expectedReturnX.
     */
    public String getExpectedReturnString(Context context, boolean includeExpectedReturnPrefix) {
        String expectedReturn;
        // Both conditions must hold: a month category with no date, or a date with a non-month
        // category, falls through to the fixed text.
        if (this.expectedReturn.hasDate() && expectedReturnDate != null) {
            expectedReturn = this.expectedReturn.getTextWithDate(context, expectedReturnDate);
        } else {
            expectedReturn = this.expectedReturn.getTextWithoutDate(context);
        }

        if (includeExpectedReturnPrefix) {
            // E.g. LATE_MONTH with a date gives the lateX text filled with month and year, which
            // then becomes the single argument of expectedReturnX.
            return context.getString(R.string.expectedReturnX, expectedReturn);
        }
        return expectedReturn;
    }

    /**
     * Unlike the sorting variant, a set expectedReturnDate is shifted by the month categories
     * instead of returned as is. Without a date, the offsets start from now rather than from the
     * 1st of the month.
     */
    public Date getEstimatedReturnDate() {
        Date date;
        Calendar calendar = Calendar.getInstance();

        if (this.expectedReturnDate != null) {
            // E.g. a MID_MONTH date on the 1st becomes the 16th and an EARLY_MONTH one the 4th;
            // any other category returns the date unchanged because the switch has no case for it.
            calendar.setTime(expectedReturnDate);
            switch (expectedReturn) {
                case EARLY_MONTH:
                    calendar.add(Calendar.DAY_OF_MONTH, 3);
                    break;
                case MID_MONTH:
                    calendar.add(Calendar.DAY_OF_MONTH, 15);
                    break;
                case LATE_MONTH:
                    calendar.add(Calendar.MONTH, 1);
                    break;
            }
            date = calendar.getTime();
        } else {
            // Only FEW_WEEKS, OUT_FOR_SEASON, DAY_TO_DAY and UNKNOWN move the date here;
            // BACK_IN_TRAINING and the month categories return the current instant.
            calendar.setTime(new Date());
            switch (expectedReturn) {
                case FEW_WEEKS:
                    calendar.add(Calendar.DAY_OF_MONTH, 14);
                    break;
                case OUT_FOR_SEASON:
                    calendar.add(Calendar.YEAR, 1);
                    break;
                case DAY_TO_DAY:
                    calendar.add(Calendar.DAY_OF_MONTH, 3);
                    break;
                case UNKNOWN:
                    calendar.add(Calendar.MONTH, 6);
                    break;
            }
            date = calendar.getTime();
        }
        return date;
    }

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
     * Maps server injury keys to string resources for display. The third constructor argument
     * marks reasons that are not injuries; only AFRICA_CUP_OF_NATIONS and INTERNATIONAL_DUTY pass
     * false.
     */
    public enum InjuryType {

        ACHILLES_TENDON_INJURY("achilles_tendon_injury", R.string.injury_achilles_tendon_injury),
        AFRICA_CUP_OF_NATIONS("africa_cup_of_nations", R.string.injury_africa_cup_of_nations, false),
        ANKLE_INJURY("ankle_injury", R.string.injury_ankle_injury),
        ARM_INJURY("arm_injury", R.string.injury_arm_injury),
        BACK_INJURY("back_injury", R.string.injury_back_injury),
        BROKEN_ANKLE("broken_ankle", R.string.injury_broken_ankle),
        BROKEN_ARM("broken_arm", R.string.injury_broken_arm),
        BROKEN_CHEEKBONE("broken_cheekbone", R.string.injury_broken_cheekbone),
        BROKEN_COLLARBONE("broken_collarbone", R.string.injury_broken_collarbone),
        BROKEN_FINGER("broken_finger", R.string.injury_broken_finger),
        BROKEN_FOOT("broken_foot", R.string.injury_broken_foot),
        BROKEN_HAND("broken_hand", R.string.injury_broken_hand),
        BROKEN_HIP("broken_hip", R.string.injury_broken_hip),
        BROKEN_JAW("broken_jaw", R.string.injury_broken_jaw),
        BROKEN_LEG("broken_leg", R.string.injury_broken_leg),
        BROKEN_NOSE("broken_nose", R.string.injury_broken_nose),
        BROKEN_RIB("broken_rib", R.string.injury_broken_rib),
        BROKEN_TOE("broken_toe", R.string.injury_broken_toe),
        BROKEN_WRIST("broken_wrist", R.string.injury_broken_wrist),
        CALF_INJURY("calf_injury", R.string.injury_calf_injury),
        CANCER("cancer", R.string.injury_cancer),
        CHEST_INJURY("chest_injury", R.string.injury_chest_injury),
        COLD("cold", R.string.injury_cold),
        COLLARBONE_INJURY("collarbone_injury", R.string.injury_collarbone_injury),
        CONCUSSION("concussion", R.string.injury_concussion),
        CRUCIATE_LIGAMENT_INJURY("cruciate_ligament_injury", R.string.injury_cruciate_ligament_injury),
        DISLOCATED_SHOULDER("dislocated_shoulder", R.string.injury_dislocated_shoulder),
        ELBOW_INJURY("elbow_injury", R.string.injury_elbow_injury),
        EYE_INJURY("eye_injury", R.string.injury_eye_injury),
        FEVER("fever", R.string.injury_fever),
        FINGER_INJURY("finger_injury", R.string.injury_finger_injury),
        FLU("flu", R.string.injury_flu),
        FOOT_INJURY("foot_injury", R.string.injury_foot_injury),
        GROIN_INJURY("groin_injury", R.string.injury_groin_injury),
        GROIN_STRAIN("groin_strain", R.string.injury_groin_strain),
        HAMSTRING_STRAIN("hamstring_strain", R.string.injury_hamstring_strain),
        HAND_INJURY("hand_injury", R.string.injury_hand_injury),
        HEAD_INJURY("head_injury", R.string.injury_head_injury),
        HEART_PROBLEMS("heart_problems", R.string.injury_heart_problems),
        HERNIA("hernia", R.string.injury_hernia),
        HIP_INJURY("hip_injury", R.string.injury_hip_injury),
        ILLNESS("illness", R.string.injury_illness),
        INTERNATIONAL_DUTY("international_duty", R.string.injury_international_duty, false),
        KNEE_INJURY("knee_injury", R.string.injury_knee_injury),
        LEG_INJURY("leg_injury", R.string.injury_leg_injury),
        LIGAMENT_INJURY("ligament_injury", R.string.injury_ligament_injury),
        MALARIA("malaria", R.string.injury_malaria),
        MENISCUS_INJURY("meniscus_injury", R.string.injury_meniscus_injury),
        MONONUCLEOSIS("mononucleosis", R.string.injury_mononucleosis),
        MUSCLE_INJURY("muscle_injury", R.string.injury_muscle_injury),
        NECK_INJURY("neck_injury", R.string.injury_neck_injury),
        OVERLOAD("overload", R.string.injury_overload),
        PERSONAL_REASONS("personal_reasons", R.string.injury_personal_reasons),
        PULLED_MUSCLE("pulled_muscle", R.string.injury_pulled_muscle),
        RIB_INJURY("rib_injury", R.string.injury_rib_injury),
        SHOULDER_INJURY("shoulder_injury", R.string.injury_shoulder_injury),
        SKULL_FRACTURE("skull_fracture", R.string.injury_skull_fracture),
        SPRAINED_ANKLE("sprained_ankle", R.string.injury_sprained_ankle),
        SPRAINED_ARM("sprained_arm", R.string.injury_sprained_arm),
        SPRAINED_FINGER("sprained_finger", R.string.injury_sprained_finger),
        SPRAINED_FOOT("sprained_foot", R.string.injury_sprained_foot),
        SPRAINED_HAND("sprained_hand", R.string.injury_sprained_hand),
        SPRAINED_LEG("sprained_leg", R.string.injury_sprained_leg),
        SPRAINED_TOE("sprained_toe", R.string.injury_sprained_toe),
        SPRAINED_WRIST("sprained_wrist", R.string.injury_sprained_wrist),
        STOMACH_INJURY("stomach_injury", R.string.injury_stomach_injury),
        STOMACH_TROUBLE("stomach_trouble", R.string.injury_stomach_trouble),
        TENDON_INJURY("tendon_injury", R.string.injury_tendon_injury),
        THIGH_INJURY("thigh_injury", R.string.injury_thigh_injury),
        TOE_INJURY("toe_injury", R.string.injury_toe_injury),
        TOOTH_ACHE("tooth_ache", R.string.injury_tooth_ache),
        TOOTH_INJURY("tooth_injury", R.string.injury_tooth_injury),
        VIRUS("virus", R.string.injury_virus),
        WRIST_INJURY("wrist_injury", R.string.injury_wrist_injury),

        /**
         * Returned by fromServerName for null or unmatched keys, as well as for the key unknown.
         */
        UNKNOWN("unknown", R.string.injury_unknown_injury);

        private String serverName;
        private int textResource;
        private boolean injury;

        /**
         * Defaults injury to true, which is how every constant but two is built.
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
         * Used by Jackson and by setInjuryTypeFromString. Scans the constants in order with a
         * case-sensitive equals on serverName, so "Knee_Injury" or " knee_injury" yields UNKNOWN;
         * null returns UNKNOWN before the loop.
         */
        @JsonCreator
        public static InjuryType fromServerName(String serverName) {
            if (serverName == null) {
                return UNKNOWN;
            }

            for (int i = 0; i < values().length; i++) {
                if (serverName.equals(values()[i].serverName)) {
                    return values()[i];
                }
            }
            return UNKNOWN;
        }

        public int getTextResource() {
            return textResource;
        }

        public boolean isInjury() {
            return injury;
        }
    }

    /**
     * Server categories for when a player returns. showWithDate is true only for the three month
     * categories, whose text needs a month and year from expectedReturnDate.
     */
    public enum ExpectedReturn {
        EARLY_MONTH("early_month", true),
        MID_MONTH("mid_month", true),
        LATE_MONTH("late_month", true),
        DAY_TO_DAY("day_to_day", false),
        FEW_WEEKS("few_weeks", false),
        OUT_FOR_SEASON("out_for_season", false),
        BACK_IN_TRAINING("back_in_training", false),
        UNKNOWN("unknown", false);

        private String serverName;
        private boolean showWithDate;

        ExpectedReturn(String serverName, boolean showWithDate) {
            this.serverName = serverName;
            this.showWithDate = showWithDate;
        }

        /**
         * Same lookup as InjuryType.fromServerName: an exact, case-sensitive match, with UNKNOWN
         * for null or no match.
         */
        @JsonCreator
        public static ExpectedReturn fromServerName(String expectedReturnString) {
            if (expectedReturnString == null) {
                return UNKNOWN;
            }

            for (int i = 0; i < ExpectedReturn.values().length; i++) {
                if (expectedReturnString.equals(ExpectedReturn.values()[i].getServerName())) {
                    return ExpectedReturn.values()[i];
                }
            }
            return UNKNOWN;
        }

        public String getServerName() {
            return serverName;
        }

        public boolean hasDate() {
            return showWithDate;
        }

        /**
         * Fixed text for the categories without a date. The month categories and UNKNOWN all fall
         * to the generic unknown text, which is what a month category shows when
         * expectedReturnDate is null.
         */
        public String getTextWithoutDate(Context context) {
            String returnTextInternal;

            switch (this) {
                case DAY_TO_DAY:
                    returnTextInternal = context.getString(R.string.day_to_day);
                    break;
                case FEW_WEEKS:
                    returnTextInternal = context.getString(R.string.fewWeeks);
                    break;
                case OUT_FOR_SEASON:
                    returnTextInternal = context.getString(R.string.outForSeason);
                    break;
                case BACK_IN_TRAINING:
                    returnTextInternal = context.getString(R.string.backInTraining);
                    break;
                default:
                    returnTextInternal = context.getString(R.string.unknown);
                    break;
            }
            return returnTextInternal;
        }

        /**
         * Private to the enum yet callable from the enclosing Injury, as Java allows for nested
         * types. Month and year come from date in the default locale. Calendar.MONTH is zero-based
         * like the getMonths array, so a March date picks index 2.
         */
        @NonNull
        private String getTextWithDate(Context context, Date date) {
            String returnTextInternal;
            Calendar calendar = Calendar.getInstance(Locale.getDefault());
            calendar.setTime(date);
            String monthString = (new DateFormatSymbols()).getMonths()[calendar.get(Calendar.MONTH)];
            String yearString = String.valueOf(calendar.get(Calendar.YEAR));

            switch (this) {
                case EARLY_MONTH:
                    returnTextInternal = context.getString(R.string.earlyX, monthString, yearString);
                    break;
                case MID_MONTH:
                    returnTextInternal = context.getString(R.string.midX, monthString, yearString);
                    break;
                case LATE_MONTH:
                    returnTextInternal = context.getString(R.string.lateX, monthString, yearString);
                    break;
                // Reached only for non-month categories, which getExpectedReturnString never sends
                // here because it checks hasDate first.
                default:
                    returnTextInternal = context.getString(R.string.unknown);
                    break;
            }
            return returnTextInternal;
        }
    }
}
