package se.velrivik.livescore.domain

/**
 * A map position as the stadium data gives it: latitude and longitude in their text form.
 */
data class MapCoordinates(val latitude: String, val longitude: String)
