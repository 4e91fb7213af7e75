/*
 * Maps a subscription id to Monthly, Yearly or Unknown; each keeps the full id and a fixed
 * tracking label.
 */
package se.velrivik.livescore.domain

sealed class SubscriptionType {

    abstract val id: String
    abstract val trackingValue: String

    data class Unknown(override val id: String) : SubscriptionType() {
        override val trackingValue: String = "Unknown"
    }
    data class Monthly(override val id: String) : SubscriptionType() {
        override val trackingValue: String = "Monthly"
    }
    data class Yearly(override val id: String) : SubscriptionType() {
        override val trackingValue: String = "Yearly"
    }

    companion object {
        /**
         * Only the text before the first colon is matched, so a suffix after ":" is ignored; a
         * colon-free id is matched whole, and anything else is Unknown.
         */
        fun parse(id: String) = id.substringBefore(":").let { idClean ->
            when (idClean) {
                "forza_monthly" -> Monthly(id)
                "forza_yearly" -> Yearly(id)
                else -> Unknown(id)
            }
        }
    }
}
