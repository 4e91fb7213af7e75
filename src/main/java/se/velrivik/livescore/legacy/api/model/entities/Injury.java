/*
 * Holds one player's injury record as deserialized by Jackson. The server sends the injury type
 * and the expected-return category as strings, and fromServerName maps them to the nested enums,
 * turning null or unmatched strings into UNKNOWN. The category and an optional expectedReturnDate
 * drive three derived values: a display string built from Android string resources, an estimated
 * return date offset either from the stored date or from now, and a sort key offset from the first
 * day of the current month. Categories whose hasDate is true show a month and year only when a
 * date is present; the others use fixed texts.
 */
package se.velrivik.livescore.legacy.api.model.entities;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonSetter;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import se.velrivik.livescore.utils.uikit.R;

public class Injury extends IdObject {

	private long playerId;
	private String playerName;
	private Date startDate;
	private Date lastUpdateAt;
	/**
	 * Set from JSON through setInjuryTypeFromString, so an absent or unrecognised string still
	 * gives UNKNOWN; the field stays null only if no setter runs.
	 */
	private InjuryType injuryType;
	/**
	 * Must be non-null before either estimate method or the display string is called, because each
	 * one switches on it or calls a method on it, and a switch on a null enum throws
	 * NullPointerException.
	 */
	private ExpectedReturn expectedReturn;
	/**
	 * Optional. When it is null, the estimates count from now or from the current month instead.
	 */
	private Date expectedReturnDate;

	/**
	 * expectedReturn must not be null. Values whose hasDate is true use the date only when
	 * expectedReturnDate is set, else their text without a date.
	 */
	public static String getExpectedReturnString(Context context, ExpectedReturn expectedReturn, Date expectedReturnDate, boolean shortMonth) {
		String expectedReturnString;

		// Example: MID_MONTH with a date goes to getTextWithDate, while MID_MONTH without a date
		// falls to getTextWithoutDate and gets the same default text as UNKNOWN.
		if (expectedReturn.hasDate() && expectedReturnDate != null) {
			expectedReturnString = expectedReturn.getTextWithDate(context, expectedReturnDate);
		} else {
			expectedReturnString = expectedReturn.getTextWithoutDate(context);
		}

		// When shortMonth is true, the chosen text is passed as the argument to one more string
		// resource; when it is false, the text is returned unchanged. The one-argument instance
		// overload passes true.
		return shortMonth ? context.getString(R.string.Q, expectedReturnString) : expectedReturnString;
	}

	/**
	 * With a stored date, the offset is added to that date: EARLY_MONTH adds 3 days, MID_MONTH 15
	 * days, LATE_MONTH one month, and every other category returns the date itself. Without a
	 * stored date, the offset runs from now: DAY_TO_DAY adds 3 days, FEW_WEEKS 14 days,
	 * OUT_FOR_SEASON one year, UNKNOWN six months, and the month categories and BACK_IN_TRAINING
	 * return the current instant.
	 */
	public Date getEstimatedReturnDate() {
		Calendar calendar = Calendar.getInstance();

		if (expectedReturnDate != null) {
			calendar.setTime(expectedReturnDate);

			switch (expectedReturn) {
				case EARLY_MONTH:
					calendar.add(Calendar.DATE, 3);
					break;
				case MID_MONTH:
					calendar.add(Calendar.DATE, 15);
					break;
				case LATE_MONTH:
					calendar.add(Calendar.MONTH, 1);
					break;
				default:
					break;
			}
		} else {
			calendar.setTime(new Date());

			switch (expectedReturn) {
				case DAY_TO_DAY:
					calendar.add(Calendar.DATE, 3);
					break;
				case FEW_WEEKS:
					calendar.add(Calendar.DATE, 14);
					break;
				case OUT_FOR_SEASON:
					calendar.add(Calendar.YEAR, 1);
					break;
				case UNKNOWN:
					calendar.add(Calendar.MONTH, 6);
					break;
				default:
					break;
			}
		}

		return calendar.getTime();
	}

	/**
	 * Unlike getEstimatedReturnDate, a stored date is returned unchanged, with no offset added.
	 * Otherwise the base is the current month. For example, on the 20th, EARLY_MONTH gives the
	 * 4th, MID_MONTH the 16th, FEW_WEEKS the 15th and LATE_MONTH the 1st of next month.
	 * BACK_IN_TRAINING alone returns the current instant.
	 */
	public Date getEstimatedReturnDateForSorting() {
		Calendar calendar = Calendar.getInstance();

		if (expectedReturnDate != null) {
			return expectedReturnDate;
		}

		// Moves to the 1st of the current month and keeps the year, the month and the time of day.
		calendar.set(Calendar.DATE, 1);
		switch (expectedReturn) {
			case EARLY_MONTH:
				calendar.add(Calendar.DATE, 3);
				return calendar.getTime();
			case MID_MONTH:
				calendar.add(Calendar.DATE, 15);
				return calendar.getTime();
			case LATE_MONTH:
				calendar.add(Calendar.MONTH, 1);
				return calendar.getTime();
			case DAY_TO_DAY:
				calendar.add(Calendar.DATE, 3);
				return calendar.getTime();
			case FEW_WEEKS:
				calendar.add(Calendar.DATE, 14);
				return calendar.getTime();
			case OUT_FOR_SEASON:
				calendar.add(Calendar.YEAR, 1);
				return calendar.getTime();
			case UNKNOWN:
				calendar.add(Calendar.MONTH, 6);
				return calendar.getTime();
			case BACK_IN_TRAINING:
				return new Date();
		}
		return calendar.getTime();
	}

	public ExpectedReturn getExpectedReturn() {
		return expectedReturn;
	}

	public Date getExpectedReturnDate() {
		return expectedReturnDate;
	}

	public String getExpectedReturnString(Context context) {
		return getExpectedReturnString(context, true);
	}

	public String getExpectedReturnString(Context context, boolean shortMonth) {
		return getExpectedReturnString(context, expectedReturn, expectedReturnDate, shortMonth);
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
	 * Jackson calls this for the JSON property expected_return and stores the enum value; a null
	 * or unknown string becomes UNKNOWN.
	 */
	@JsonSetter("expected_return")
	public void setExpectedReturnFromString(String expectedReturn) {
		setExpectedReturn(ExpectedReturn.fromServerName(expectedReturn));
	}

	public void setInjuryType(InjuryType injuryType) {
		this.injuryType = injuryType;
	}

	/**
	 * Jackson calls this for the JSON property injury_type and applies the same UNKNOWN fallback.
	 */
	@JsonSetter("injury_type")
	public void setInjuryTypeFromString(String injuryType) {
		setInjuryType(InjuryType.fromServerName(injuryType));
	}

	public void setLastUpdateAt(Date lastUpdateAt) {
		this.lastUpdateAt = lastUpdateAt;
	}

	public void setPlayerId(long playerId) {
		this.playerId = playerId;
	}

	public void setPlayerName(String name) {
		this.playerName = name;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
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
	 * Server categories for when a player is expected back. The flag marks the three month-based
	 * values, the only ones that can be shown with a month and year.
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

		ExpectedReturn(String name, boolean showWithDate) {
			this.serverName = name;
			this.showWithDate = showWithDate;
		}

		@JsonCreator
		public static ExpectedReturn fromServerName(String name) {
			if (name == null) {
				return UNKNOWN;
			}
			for (int i = 0; i < ExpectedReturn.values().length; i++) {
				ExpectedReturn statistic = ExpectedReturn.values()[i];
				if (name.equals(statistic.getServerName())) {
					return statistic;
				}
			}

			return UNKNOWN;
		}

		/**
		 * Private, so it is reached only through the static getExpectedReturnString in Injury. It
		 * reads the month and year of the date in the default locale and passes both as arguments
		 * to a resource chosen by category; other categories get the same default text as
		 * getTextWithoutDate.
		 */
		private String getTextWithDate(Context context, Date date) {
			final Calendar calendar = Calendar.getInstance(Locale.getDefault());
			calendar.setTime(date);

			// Calendar month starts at 0, so January => 0, March => 2 etc
			String monthName = new DateFormatSymbols().getMonths()[calendar.get(Calendar.MONTH)];
			// The year as plain decimal digits from String.valueOf, not a locale-formatted number.
			String year = String.valueOf(calendar.get(Calendar.YEAR));

			switch (this) {
				case EARLY_MONTH:
					return context.getString(R.string.I, monthName, year);
				case MID_MONTH:
					return context.getString(R.string.z2, monthName, year);
				case LATE_MONTH:
					return context.getString(R.string.c2, monthName, year);
				default:
					return context.getString(R.string.C4);
			}
		}

		public String getServerName() {
			return serverName;
		}

		/**
		 * Only four categories have their own text. The month-based ones and UNKNOWN share the
		 * default resource.
		 */
		public String getTextWithoutDate(Context context) {
			switch (this) {
				case DAY_TO_DAY:
					return context.getString(R.string.D);
				case FEW_WEEKS:
					return context.getString(R.string.T);
				case OUT_FOR_SEASON:
					return context.getString(R.string.g3);
				case BACK_IN_TRAINING:
					return context.getString(R.string.o);
				default:
					return context.getString(R.string.C4);
			}
		}

		public boolean hasDate() {
			return showWithDate;
		}

	}

	/**
	 * Each server name maps to a display string resource and a flag. The two-argument constructor
	 * sets the flag to true, so only AFRICA_CUP_OF_NATIONS and INTERNATIONAL_DUTY report isInjury
	 * as false.
	 */
	public enum InjuryType {
		ACHILLES_TENDON_INJURY("achilles_tendon_injury", R.string.z0),
		AFRICA_CUP_OF_NATIONS("africa_cup_of_nations", R.string.A0, false),
		ANKLE_INJURY("ankle_injury", R.string.B0),
		ARM_INJURY("arm_injury", R.string.C0),
		BACK_INJURY("back_injury", R.string.D0),
		BROKEN_ANKLE("broken_ankle", R.string.E0),
		BROKEN_ARM("broken_arm", R.string.F0),
		BROKEN_CHEEKBONE("broken_cheekbone", R.string.G0),
		BROKEN_COLLARBONE("broken_collarbone", R.string.H0),
		BROKEN_FINGER("broken_finger", R.string.I0),
		BROKEN_FOOT("broken_foot", R.string.J0),
		BROKEN_HAND("broken_hand", R.string.K0),
		BROKEN_HIP("broken_hip", R.string.L0),
		BROKEN_JAW("broken_jaw", R.string.M0),
		BROKEN_LEG("broken_leg", R.string.N0),
		BROKEN_NOSE("broken_nose", R.string.O0),
		BROKEN_RIB("broken_rib", R.string.P0),
		BROKEN_TOE("broken_toe", R.string.Q0),
		BROKEN_WRIST("broken_wrist", R.string.R0),
		CALF_INJURY("calf_injury", R.string.S0),
		CANCER("cancer", R.string.T0),
		CHEST_INJURY("chest_injury", R.string.U0),
		COLD("cold", R.string.V0),
		COLLARBONE_INJURY("collarbone_injury", R.string.W0),
		CONCUSSION("concussion", R.string.X0),
		CRUCIATE_LIGAMENT_INJURY("cruciate_ligament_injury", R.string.Y0),
		DISLOCATED_SHOULDER("dislocated_shoulder", R.string.Z0),
		ELBOW_INJURY("elbow_injury", R.string.a1),
		EYE_INJURY("eye_injury", R.string.b1),
		FEVER("fever", R.string.c1),
		FINGER_INJURY("finger_injury", R.string.d1),
		FLU("flu", R.string.e1),
		FOOT_INJURY("foot_injury", R.string.f1),
		GROIN_INJURY("groin_injury", R.string.g1),
		GROIN_STRAIN("groin_strain", R.string.h1),
		HAMSTRING_STRAIN("hamstring_strain", R.string.i1),
		HAND_INJURY("hand_injury", R.string.j1),
		HEAD_INJURY("head_injury", R.string.k1),
		HEART_PROBLEMS("heart_problems", R.string.l1),
		HERNIA("hernia", R.string.m1),
		HIP_INJURY("hip_injury", R.string.n1),
		ILLNESS("illness", R.string.o1),
		INTERNATIONAL_DUTY("international_duty", R.string.p1, false),
		KNEE_INJURY("knee_injury", R.string.q1),
		LEG_INJURY("leg_injury", R.string.r1),
		LIGAMENT_INJURY("ligament_injury", R.string.s1),
		MALARIA("malaria", R.string.t1),
		MENISCUS_INJURY("meniscus_injury", R.string.u1),
		MONONUCLEOSIS("mononucleosis", R.string.v1),
		MUSCLE_INJURY("muscle_injury", R.string.w1),
		NECK_INJURY("neck_injury", R.string.x1),
		OVERLOAD("overload", R.string.y1),
		PERSONAL_REASONS("personal_reasons", R.string.z1),
		PULLED_MUSCLE("pulled_muscle", R.string.A1),
		RIB_INJURY("rib_injury", R.string.B1),
		SHOULDER_INJURY("shoulder_injury", R.string.C1),
		SKULL_FRACTURE("skull_fracture", R.string.D1),
		SPRAINED_ANKLE("sprained_ankle", R.string.E1),
		SPRAINED_ARM("sprained_arm", R.string.F1),
		SPRAINED_FINGER("sprained_finger", R.string.G1),
		SPRAINED_FOOT("sprained_foot", R.string.H1),
		SPRAINED_HAND("sprained_hand", R.string.I1),
		SPRAINED_LEG("sprained_leg", R.string.J1),
		SPRAINED_TOE("sprained_toe", R.string.K1),
		SPRAINED_WRIST("sprained_wrist", R.string.L1),
		STOMACH_INJURY("stomach_injury", R.string.M1),
		STOMACH_TROUBLE("stomach_trouble", R.string.N1),
		TENDON_INJURY("tendon_injury", R.string.O1),
		THIGH_INJURY("thigh_injury", R.string.P1),
		TOE_INJURY("toe_injury", R.string.Q1),
		TOOTH_ACHE("tooth_ache", R.string.R1),
		TOOTH_INJURY("tooth_injury", R.string.S1),
		VIRUS("virus", R.string.U1),
		WRIST_INJURY("wrist_injury", R.string.V1),
		UNKNOWN("unknown", R.string.T1);

		private String serverName;
		private int textResource;
		private boolean injury;

		InjuryType(String name, int textResource) {
			this(name, textResource, true);
		}

		InjuryType(String name, int textResource, boolean injury) {
			this.serverName = name;
			this.textResource = textResource;
			this.injury = injury;
		}

		@JsonCreator
		public static InjuryType fromServerName(String name) {
			if (name == null) {
				return UNKNOWN;
			}
			for (int i = 0; i < InjuryType.values().length; i++) {
				InjuryType statistic = InjuryType.values()[i];
				if (name.equals(statistic.serverName)) {
					return statistic;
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

}
