package se.velrivik.livescore.ads.gam

import com.google.android.gms.ads.formats.NativeCustomTemplateAd
import com.google.android.gms.ads.nativead.NativeAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import se.velrivik.livescore.ads.AdConfigType
import se.velrivik.livescore.ads.AdPlacement
import se.velrivik.livescore.ads.MatchlistAd
import se.velrivik.livescore.model.remote.old_entities.IntegratedAd
import se.velrivik.livescore.model.remote.old_entities.MatchAd

/**
 * A GAM template becomes the older ad model its placement asks for: a match page's web ad an
 * integrated ad, the match list's video a match list ad, the fishstick a match ad; placements a
 * kind does not serve get none. The template's assets land under the older model's keys.
 */
class AdzerkAdFactoryTest {

    private val template = object : NativeCustomTemplateAd {
        val texts = mapOf("adName" to "Spring", "advertiserName" to "Shop", "HTML" to "<p>ad</p>",
            "URL" to "https://ads.example/spring", "clickThroughURL" to "https://ads.example/click")
        override fun getCustomTemplateId() = "11823355"
        override fun getText(assetName: String): CharSequence? = texts[assetName]
        override fun getImage(assetName: String): NativeAd.Image? = null
        override fun performClick(assetName: String) = Unit
        override fun recordImpression() = Unit
        override fun destroy() = Unit
    }

    @Test
    fun eachPlacementGetsItsModelWithTheTemplatesAssets() {
        val web = AdzerkAdFactory(AdPlacement.PREMATCH).buildAdzerkWebAd(template)!!
        assertTrue(web is IntegratedAd)
        assertEquals(AdPlacement.PREMATCH, web.placement)
        assertEquals(AdConfigType.WEB_VIEW, web.adConfigType)
        assertEquals("Spring", web.adName)
        assertEquals("<p>ad</p>", web.body)
        assertEquals("https://ads.example/click", web.clickUrl)
        assertEquals("", web.impressionUrl)

        assertTrue(AdzerkAdFactory(AdPlacement.FISHSTICK).buildAdzerkWebAd(template) is MatchAd)
        val video = AdzerkAdFactory(AdPlacement.MATCHLIST_TOMORROW).buildAdzerkVideoAd(template)
        assertTrue(video is MatchlistAd)
        assertEquals(AdConfigType.VIDEO, video!!.adConfigType)
        assertNull(AdzerkAdFactory(AdPlacement.HOME).buildAdzerkWebAd(template))
        assertNull(AdzerkAdFactory(AdPlacement.PREMATCH).buildAdzerkVideoAd(template))
    }
}
