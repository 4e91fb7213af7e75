/*
 * Declares a single contract for types that can be reset.
 */
package se.velrivik.livescore.screens.entity

interface Resetable {

	fun reset()
}
