package se.velrivik.livescore.ads.promotions

import android.content.SharedPreferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import se.velrivik.livescore.activities.settings.promotions.PromotionsListActivity
import se.velrivik.livescore.SettingsHelper

/**
 * The promotions list opens on the app's promotion interactor: no promotion is shown while none has
 * been loaded, and promotions marked read are stored where the list reads its read marks.
 */
@RunWith(RobolectricTestRunner::class)
class PromotionAdInteractorImplTest {

    @Test
    fun thePromotionsListShowsNoneAndMarksReadPromotions() {
        val activity = Robolectric.buildActivity(PromotionsListActivity::class.java).setup().get()
        val kodein = (activity.applicationContext as KodeinAware).kodein.direct
        val interactor = kodein.instance<PromotionAdInteractor>()
        val states = interactor.observePromotionAdState().test()

        interactor.markPromotionsAsRead(listOf(3L, 5L))

        assertEquals(0, activity.findViewById<RecyclerView>(android.R.id.list).adapter!!.itemCount)
        assertEquals(setOf(3L, 5L), interactor.getReadPromotionIds())
        assertEquals(setOf(3L, 5L), SettingsHelper.getReadPromotionIds(kodein.instance<SharedPreferences>("preferences")))
        states.assertNoValues()
    }
}
