/*
 * Two-value status for whether something is followed.
 */
package se.velrivik.livescore.activities.follow

enum class FollowingStatus { NOT_FOLLOWED, FOLLOWED }
