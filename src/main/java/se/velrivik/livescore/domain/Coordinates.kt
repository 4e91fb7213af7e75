/*
 * Holds a latitude and longitude pair as two Double values.
 */
package se.velrivik.livescore.domain

data class Coordinates(val latitude: Double, val longitude: Double)
