/*
 * Two PromotionAdControllers with different slot strings share the app's preferences named
 * preferences, taken from Kodein. Marking a promotion read in one slot makes the same adId load as
 * read in the other, while a new adId loads unread. Loading a ThemeAd leaves the slot with no ad
 * and asking for one. Sorting puts PROMOTION_0 ahead of PROMOTION_1.
 */
package se.velrivik.livescore.ads.controllers

import android.app.Application
import android.content.SharedPreferences
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import se.velrivik.livescore.model.remote.old_entities.PromotionAd
import se.velrivik.livescore.model.remote.old_entities.ThemeAd

/**
 * The inbox's promotion slots: a promotion marked read stays read for every slot that loads it
 * again, another kind of ad leaves a slot empty, and slots sort by slot number.
 */
@RunWith(RobolectricTestRunner::class)
class PromotionAdControllerTest {

    @Test
    fun aPromotionMarkedReadIsReadWhereverItIsLoadedAgain() {
        val app: Application = RuntimeEnvironment.getApplication()
        val preferences = (app as KodeinAware).kodein.direct.instance<SharedPreferences>("preferences")
        val first = PromotionAdController(app, "PROMOTION_0", preferences)
        val second = PromotionAdController(app, "PROMOTION_1", preferences)

        first.onAdLoaded(PromotionAd().apply { adId = 7L })
        assertFalse(first.ad!!.isRead)
        first.markAsRead()
        assertTrue(first.ad!!.isRead)

        second.onAdLoaded(PromotionAd().apply { adId = 7L })
        assertTrue(second.ad!!.isRead)
        // Id 8 was never marked, so it loads unread even in a slot that last held a read
        // promotion.
        second.onAdLoaded(PromotionAd().apply { adId = 8L })
        assertFalse(second.ad!!.isRead)

        second.onAdLoaded(ThemeAd().apply { adId = 9L })
        assertNull(second.ad)
        assertTrue(second.shouldRequestAd())
        // The identity check requires PROMOTION_0's controller itself to sort first, even though
        // it was listed second.
        assertTrue(listOf(second, first).sorted().first() === first)
    }
}
