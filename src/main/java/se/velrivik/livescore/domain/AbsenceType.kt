/*
 * Lists three absence categories, INJURY, SICKNESS and OTHER, in that order.
 */
package se.velrivik.livescore.domain

enum class AbsenceType {
    INJURY,
    SICKNESS,
    OTHER;
}
