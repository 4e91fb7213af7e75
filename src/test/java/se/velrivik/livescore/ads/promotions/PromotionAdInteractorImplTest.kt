package se.velrivik.livescore.ads.promotions

import android.content.SharedPreferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import se.velrivik.livescore.settings.SettingsHelper

/**
 * The promotions list's interactor, as the app binds it: no promotion state before any is loaded,
 * and promotions marked read are stored where the list reads its read marks.
 */
@RunWith(RobolectricTestRunner::class)
class PromotionAdInteractorImplTest {

    @Test
    fun promotionsMarkedReadAreStoredWhereTheListReadsThem() {
        val kodein = (RuntimeEnvironment.getApplication() as KodeinAware).kodein.direct
        val interactor = kodein.instance<PromotionAdInteractor>()
        val states = interactor.observePromotionAdState().test()

        interactor.markPromotionsAsRead(listOf(3L, 5L))

        assertEquals(setOf(3L, 5L), interactor.getReadPromotionIds())
        assertEquals(setOf(3L, 5L), SettingsHelper.getReadPromotionHashes(kodein.instance<SharedPreferences>("preferences")))
        states.assertNoValues()
    }
}
