/*
 * Declares an empty class with no members, state or behaviour.
 */
package se.velrivik.livescore.utils.analytics

class TrackingUtils
