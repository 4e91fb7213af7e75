/*
 * Lists the kinds of suspension: by period, by tournaments, or OTHER.
 */
package se.velrivik.livescore.domain

enum class SuspensionType {
	PERIOD,
	TOURNAMENTS,
	OTHER,
}
