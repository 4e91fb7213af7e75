package se.velrivik.livescore.screens.promotions.ui

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import java.time.Duration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import se.velrivik.livescore.features.model.Promotions
import se.velrivik.livescore.screens.promotions.PromotionsService

/**
 * The read flag of an offer as the offers list shows it: it belongs to the offer shown, also when
 * the same row is later given another offer.
 */
@RunWith(RobolectricTestRunner::class)
class OfferStateTest {

    private val service = object : PromotionsService {
        override val promotions: StateFlow<Promotions> = MutableStateFlow(Promotions(emptyList()))
        override val promotionsLegalsText: StateFlow<String?> = MutableStateFlow(null)
        override val readOfferIds = MutableStateFlow(setOf(1L))
        override val openedOfferIds = MutableStateFlow(emptySet<Long>())
        override val unreadOffersCount = emptyFlow<Int>()
        override val showBadge = MutableStateFlow(false)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    @Test
    fun aRowGivenAnotherOfferShowsAndMarksThatOffersReadFlag() {
        val offer = mutableStateOf(Promotions.Offer(1, title = "a"))
        var isRead: MutableState<Boolean>? = null
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setContentView(ComposeView(activity).apply {
            setContent {
                CompositionLocalProvider(LocalPromotionsService provides service) {
                    isRead = offer.value.isRead
                    isRead!!.value
                }
            }
        })
        idle()
        assertTrue(isRead!!.value)

        offer.value = Promotions.Offer(2, title = "b")
        idle()

        assertFalse(isRead!!.value)
        isRead!!.value = true
        assertEquals(setOf(1L, 2L), service.readOfferIds.value)
    }
}
