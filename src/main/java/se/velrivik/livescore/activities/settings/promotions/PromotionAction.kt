/*
 * Actions the promotions view emits; one marks ads read by id.
 */
package se.velrivik.livescore.activities.settings.promotions

sealed class PromotionAction {
    data class MarkPromotionAdsAsRead(val promotionAdIds: List<Long>) : PromotionAction()
}
