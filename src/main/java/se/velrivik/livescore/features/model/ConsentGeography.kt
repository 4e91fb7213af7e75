/*
 * Names three consent regions; toString returns each constant's declared name.
 */
package se.velrivik.livescore.features.model

enum class ConsentGeography {
    REAL,
    EEA,
    NOT_EAA,
    ;

    override fun toString(): String = name
}
