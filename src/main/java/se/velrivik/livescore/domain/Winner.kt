/*
 * Names the winning side, a draw, or UNDEFINED.
 */
package se.velrivik.livescore.domain

enum class Winner {
	HOME,
	AWAY,
	DRAW,
	UNDEFINED,
}
