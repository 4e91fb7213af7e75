/*
 * Lists the causes a suspension can have, with OTHER for any cause not listed.
 */
package se.velrivik.livescore.domain

enum class SuspensionReason {
	DISCIPLINARY_POINTS,
	STRAIGHT_RED_CARD,
	INDIRECT_RED_CARD,
	DOPING,
	MISSED_DOPING_TEST,
	MISCONDUCT,
	GAMBLING,
	RACISM_CHARGE,
	RACISM_ACCUSATION,
	MATCH_FIXING,
	POLICE_INVESTIGATION,
	PRISON,
	ON_LOAN,
	OTHER,
}
