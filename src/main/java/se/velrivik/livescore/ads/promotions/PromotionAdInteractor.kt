package se.velrivik.livescore.ads.promotions

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * Loads the promotion ads and keeps which of them the user has read.
 */
interface PromotionAdInteractor {
    fun markPromotionsAsRead(promotionAdIds: List<Long>)
    fun observePromotionAdState(): Observable<PromotionsAdState>
    fun requestAds(): Disposable
    fun getReadPromotionIds(): Set<Long>
    fun hasPromotionNotifications(): Boolean
}
