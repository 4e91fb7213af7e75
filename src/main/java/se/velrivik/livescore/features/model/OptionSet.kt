package se.velrivik.livescore.features.model

import kotlinx.serialization.Serializable

/**
 * A serializable pair of the selected option and all available options.
 */
@Serializable
data class OptionSet(val selectedOption: String, val options: List<String>)
