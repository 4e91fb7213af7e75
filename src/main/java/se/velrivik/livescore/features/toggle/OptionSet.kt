/*
 * Holds a selected option name and its option list; equality compares both.
 */
package se.velrivik.livescore.features.toggle

data class OptionSet(
    val selectedOption: String,
    val options: List<String>
)
