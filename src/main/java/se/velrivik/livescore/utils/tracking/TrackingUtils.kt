/*
 * Declares an empty class with no members or behavior of its own.
 */
package se.velrivik.livescore.utils.tracking

class TrackingUtils
