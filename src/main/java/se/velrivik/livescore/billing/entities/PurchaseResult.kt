package se.velrivik.livescore.billing.entities

import se.velrivik.livescore.domain.Purchase

/**
 * The response of a purchase request with the purchases it returned (empty unless [response] is Ok).
 */
data class PurchaseResult(
    val response: BillingResponse,
    val purchases: List<Purchase>
)
