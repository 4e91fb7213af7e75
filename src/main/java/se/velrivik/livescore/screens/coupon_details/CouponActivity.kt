/*
 * Shows one coupon's details. The caller builds the intent with a serialized CouponInfoContract,
 * and onCreate reads it back to color and title the toolbar, then hands the same object to a
 * CouponFragment through its arguments. Dependencies come from a Kodein container that extends the
 * nearest KodeinAware context. onCreate must request the transition feature before setContentView,
 * and must set the layout before the toolbar is looked up.
 */
package se.velrivik.livescore.screens.coupon_details

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.transition.Slide
import android.view.Menu
import android.view.MenuItem
import android.view.Window
import androidx.appcompat.widget.Toolbar
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.instance
import se.velrivik.livescore.R
import se.velrivik.livescore.ad_system.util.parseTintColor
import se.velrivik.livescore.core.BaseActivity
import se.velrivik.livescore.domain.ads.CouponGameState
import se.velrivik.livescore.domain.ads.CouponInfoContract
import se.velrivik.livescore.theme.AppThemeServiceProxy
import se.velrivik.livescore.utils.kotlin.unsafeLazy

class CouponActivity : BaseActivity() {

    // Inherits from the closest KodeinAware context above this one, or from the application
    override val kodein = Kodein.lazy {
        var context: Context? = this@CouponActivity
        // The loop starts at this activity but skips it, so the parent found is a wrapped base
        // context.
        while (context != null && (context == this@CouponActivity || context !is KodeinAware)) {
            context = (context as? ContextWrapper)?.baseContext
        }
        // When no context in the chain is KodeinAware, the application is used instead, and this
        // cast throws if the application isn't KodeinAware either.
        val parent = (context ?: applicationContext) as KodeinAware
        extend(parent.kodein)
    }

    private val themeService: AppThemeServiceProxy by instance()

    /**
     * Resolved on first access. A missing extra, or one of another type, throws, so the activity
     * needs the extra that intent() puts.
     */
    private val couponInfo: CouponInfoContract by lazy {
        (intent.getSerializableExtra(INTENT_EXTRA_COUPON_INFO) as? CouponInfoContract)
            ?: throw RuntimeException("CouponInfo can't be null")
    }

    private val toolbar: Toolbar by unsafeLazy { findViewById<Toolbar>(R.id.toolbar) }

    /**
     * Repacks the coupon under the same key that couponScreenModule reads from the fragment's
     * arguments.
     */
    private fun getBundleFromIntent(): Bundle {
        return Bundle().apply {
            putSerializable(INTENT_EXTRA_COUPON_INFO, couponInfo)
        }
    }

    private fun setColors() {
        val themeData = themeService.getTheme()
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        // colorPrimary is the default and is passed to parseTintColor. With no tintColor, the
        // toolbar keeps colorPrimary.
        toolbar.setBackgroundColor(baseContext.getColor(R.color.colorPrimary).let { couponInfo.tintColor?.parseTintColor(it) ?: it })
        toolbar.setTitleTextColor(themeData.textColor)
        supportActionBar?.title = couponInfo.advertiserName
        setSubtitle(couponInfo)
    }

    private fun setCouponFragment() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.containerLayout, CouponFragment().apply {
                arguments = getBundleFromIntent()
            })
            .commit()
    }

    private fun setSubtitle(couponInfo: CouponInfoContract) {
        when (couponInfo.couponGameState) {
            // A null hoursAndMinutesLeft leaves the subtitle unset, and states other than PRE and
            // LIVE set none.
            CouponGameState.PRE -> couponInfo.hoursAndMinutesLeft?.let { (hours, minutes) ->
                supportActionBar?.subtitle = getString(R.string.title_starts_in, hours, minutes)
            }
            CouponGameState.LIVE -> supportActionBar?.subtitle = getString(R.string.live).uppercase()
            else -> {
            }
        }
    }

    private fun showTransitionAnimation() {
        // requestFeature must run before setContentView, which is why onCreate calls this first.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        window.enterTransition = Slide()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTransitionAnimation()
        setContentView(R.layout.activity_coupon)
        setColors()
        setCouponFragment()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.coupon, menu)

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home item behaves like Back, and returning true marks the item as handled.
            R.id.actionHome -> onBackPressed()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    companion object {
        private const val INTENT_EXTRA_COUPON_INFO = "intent_extra_coupon_info"

        /**
         * The only place in this class that puts the extra couponInfo requires.
         */
        fun intent(context: Context, couponInfo: CouponInfoContract): Intent {
            return Intent(context, CouponActivity::class.java)
                .putExtra(INTENT_EXTRA_COUPON_INFO, couponInfo)
        }
    }
}
