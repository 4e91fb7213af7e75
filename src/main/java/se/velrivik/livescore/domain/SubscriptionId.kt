package se.velrivik.livescore.domain

/**
 * The store product id of a Forza subscription. Ids the app does not sell map to [NO_SUBSCRIPTION].
 */
enum class SubscriptionId(val id: String) {
    MONTHLY_SUBSCRIPTION("forza_monthly"),
    YEARLY_SUBSCRIPTION("forza_yearly"),
    NO_SUBSCRIPTION("");

    companion object {
        fun fromId(id: String?): SubscriptionId =
            values().firstOrNull { it != NO_SUBSCRIPTION && it.id == id } ?: NO_SUBSCRIPTION
    }
}
