/*
 * Lists five ways an expected return can be described, starting with UNKNOWN.
 */
package se.velrivik.livescore.domain

enum class ExpectedReturnType {
    UNKNOWN, BACK_IN_TRAINING, ESTIMATED_DATE, DAY_TO_DAY, AFTER_SEASON,
}
