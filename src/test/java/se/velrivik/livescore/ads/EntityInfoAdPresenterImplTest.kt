/*
 * Builds EntityInfoAdPresenterImpl around a hidden FrameLayout, with a tracker that records
 * impressions and three more dependencies resolved from Kodein by inferred type. A hand-made
 * NativeAd has a headline, call to action, advertiser and one image, but no body, icon, price or
 * media. It is wrapped in a ProgrammaticAd and shown. The presenter must add a NativeAdView as the
 * container's first child, fill the assets present, hide the body view and report the
 * ProgrammaticAd once. hideAd then hides the container again.
 */
package se.velrivik.livescore.ads

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.ad_system.analytics.ForzaAdTracker
import se.velrivik.livescore.ad_system.analytics.NoOpAdTracker
import se.velrivik.livescore.ad_system.model.AdPlacement
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ad_system.model.ForzaAdContract
import se.velrivik.livescore.domain.EpochTimeMillis

/**
 * The competition page's info ad slot (activities/follow competitionAdModule binds this presenter): a
 * programmatic ad shows the assets it has and no others, the slot shows and counts one impression.
 */
@RunWith(RobolectricTestRunner::class)
class EntityInfoAdPresenterImplTest {

    @Test
    fun aProgrammaticAdShowsOnlyItsAssetsAndCountsItsImpression() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val app = activity.application as ForzaApplication
        // Starts GONE so the VISIBLE check proves that showProgrammaticAd made it visible.
        val container = FrameLayout(activity).apply { visibility = View.GONE }
        val impressions = mutableListOf<ForzaAdContract>()
        val tracker = object : ForzaAdTracker {
            override fun trackImpression(adContract: ForzaAdContract) { impressions += adContract }
            override fun trackClick(adContract: ForzaAdContract) = Unit
        }
        // The last three arguments are inferred from the constructor's parameter types and pulled
        // from the app's Kodein container.
        val presenter = EntityInfoAdPresenterImpl(container, activity.layoutInflater, tracker,
            app.kodein.direct.instance(), app.kodein.direct.instance(), app.kodein.direct.instance())
        // A drawable with a null URI is all the image asset offers.
        val image = object : NativeAd.Image() {
            override fun getDrawable() = ColorDrawable(0xff00aa00.toInt())
            override fun getUri() = null
        }
        // The null returns mark body, icon, price and media as missing; of these only the body
        // view is checked as hidden.
        val native = object : NativeAd() {
            override fun getHeadline() = "Cup final odds"
            override fun getBody() = null
            override fun getCallToAction() = "Open"
            override fun getAdvertiser() = "advertiser"
            override fun getIcon() = null
            override fun getImages() = listOf<NativeAd.Image>(image)
            override fun getPrice() = null
            override fun getMediaContent() = null
            override fun destroy() = Unit
        }
        // The ad carries NoOpAdTracker, so an impression can only reach the list through the
        // tracker handed to the presenter.
        val ad = ForzaAd.ProgrammaticAd(EpochTimeMillis(1L), "advertiser", false, AdPlacement.TournamentInfo,
            NoOpAdTracker, null, native)

        presenter.showProgrammaticAd(ad)

        // The cast fails unless the presenter's first child in the container is a NativeAdView.
        val adView = container.getChildAt(0) as NativeAdView
        assertEquals(View.VISIBLE, container.visibility)
        assertEquals("Cup final odds", adView.findViewById<TextView>(R.id.headline_view).text.toString())
        assertEquals("Open", adView.findViewById<TextView>(R.id.cta_view).text.toString())
        assertEquals(View.VISIBLE, adView.findViewById<ImageView>(R.id.image_view).visibility)
        assertEquals(View.GONE, adView.findViewById<View>(R.id.body_view).visibility)
        // List equality requires exactly one impression, carrying this same ad.
        assertEquals(listOf<ForzaAdContract>(ad), impressions)

        presenter.hideAd()
        assertEquals(View.GONE, container.visibility)
    }
}
