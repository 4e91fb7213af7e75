package se.velrivik.livescore.domain

/**
 * genderValue is the stored form of the selection ("settings.selectedGender").
 */
enum class Sex(val genderValue: String) {
    MALE("male"),
    FEMALE("female"),
    MIXED("mixed");

    companion object {
        /**
         * Null, or a value no constant stores, gives null.
         */
        @JvmStatic
        fun from(value: String?): Sex? = values().firstOrNull { it.genderValue == value }
    }
}
