/*
 * Drives SearchAdCard through an anonymous AdController for the SEARCH placement. With no ad
 * loaded, displayAd keeps the card gone. Then a SearchAd whose single content holds customData
 * with a title and a list of player maps is loaded. The card must show the title and one row per
 * player, in list order. Tapping the second row must start EntityActivity with that player's id as
 * a long and the search tab ad value as the referral.
 */
package se.velrivik.livescore.ads

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import se.velrivik.livescore.R
import se.velrivik.livescore.ads.controllers.AdController
import se.velrivik.livescore.screens.entity.EntityActivity
import se.velrivik.livescore.utils.tracking.Value

/**
 * The search page's ad card: hidden while its controller has no ad, then the search ad's title and
 * one row per player; a player's row opens his page, referred by the search tab's ad.
 */
@RunWith(RobolectricTestRunner::class)
class SearchAdCardTest {

    @Test
    fun theCardListsTheAdsPlayersAndARowOpensThePlayersPage() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val kodein = (activity.applicationContext as KodeinAware).kodein.direct
        val card = SearchAdCard(activity, kodein.instance(), kodein.instance(), kodein.instance())
        val controller = object : AdController<AdzerkAd>(activity, AdPlacement.SEARCH, listOf(AdConfigType.WEB_VIEW)) {
            override fun displayAd(height: Int) = false
        }
        card.setAdController(controller)

        // No onAdLoaded has run yet, so the controller has no ad.
        card.displayAd()
        assertEquals(View.GONE, card.visibility)

        controller.onAdLoaded(SearchAd().apply {
            placement = AdPlacement.SEARCH
            contents = listOf(AdzerkContent().apply {
                data = AdzerkData().apply {
                    // Player ids are Ints here, but getLongExtra returns its default 0 for an Int
                    // extra, so the card must store the id as a Long for the check to pass.
                    customData = hashMapOf(
                        "title" to "Players to follow",
                        "players" to listOf(linkedMapOf("id" to 5, "name" to "Anna Berg"), linkedMapOf("id" to 6, "name" to "Eva Lind"))
                    )
                }
            })
        })
        card.displayAd()

        assertEquals(View.VISIBLE, card.visibility)
        assertEquals("Players to follow", card.findViewById<TextView>(R.id.ad_title).text.toString())
        val rows = card.findViewById<ViewGroup>(R.id.ad_player_container)
        assertEquals(2, rows.childCount)
        // Index 1 holds Eva Lind, so rows follow the players' list order.
        assertEquals("Eva Lind", rows.getChildAt(1).findViewById<TextView>(R.id.title).text.toString())

        rows.getChildAt(1).performClick()
        // Takes the intent started by the click off Robolectric's queue.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(EntityActivity::class.java.name, opened.component?.className)
        assertEquals(6L, opened.getLongExtra("PLAYER_ID", 0))
        assertEquals(Value.SEARCH_TAB_AD.value, opened.getStringExtra("intent_extra_referral"))
    }
}
