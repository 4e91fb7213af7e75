/*
 * Names indicator keys and checks raw key lists for them.
 */
package se.velrivik.livescore.multiball.api.model.entities

enum class Indicator(val key: String) {

    VIDEO("video"),
    UNKNOWN("");

    companion object {

        /**
         * Because key is a String, this calls the standard contains rather than recursing.
         */
        fun List<String>.contains(indicator: Indicator): Boolean =
            this.contains(indicator.key)
    }
}
