/*
 * Hosts the coupon screen. It reads coupon info and an optional subtitle from the launching
 * intent, styles the toolbar with the coupon's tint and the current theme, and adds a
 * CouponFragment carrying the coupon info on first creation. Its dependencies come from a Kodein
 * that extends the nearest enclosing KodeinAware context's container. onCreate has to request the
 * content-transition feature before setting the content view, and colour the toolbar only once the
 * layout exists.
 */
package se.velrivik.livescore.screens.coupon.view

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.transition.Slide
import android.view.Menu
import android.view.MenuItem
import android.view.Window
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.erased.instance
import se.velrivik.livescore.R
import se.velrivik.livescore.core.BaseActivity
import se.velrivik.livescore.screens.coupon.model.CouponInfo
import se.velrivik.livescore.screens.coupon.model.defaultCouponInfo
// The coupon page's fragment: the one that coupon_details' screen shows, given this screen's coupon
import se.velrivik.livescore.screens.coupon_details.CouponFragment
import se.velrivik.livescore.theme.ThemeService
import se.velrivik.livescore.utils.tracking.Value
import se.velrivik.livescore.utils.unsafeLazy

class CouponActivity : BaseActivity() {
    private val themeService: ThemeService by instance()
    /**
     * A missing extra, or one that is not a CouponInfo, falls back to defaultCouponInfo(), so the
     * screen and its fragment always get coupon info.
     */
    private val couponInfo by lazy { intent.getSerializableExtra(INTENT_EXTRA_COUPON_INFO) as? CouponInfo ?: defaultCouponInfo() }
    /**
     * This is null when the intent has no subtitle extra, and setColors then leaves the toolbar
     * subtitle unset.
     */
    private val subtitle by lazy { intent.getStringExtra(INTENT_EXTRA_SUBTITLE) }

    private val toolbar by unsafeLazy { findViewById<Toolbar>(R.id.toolbar) }
    // The coupon screen's tracking value is Value.COUPON ("Coupon"), the one the coupon sheet uses.
    override val screenName: String = Value.COUPON.value

    companion object {
        const val INTENT_EXTRA_COUPON_INFO = "intent_extra_coupon_info"
        const val INTENT_EXTRA_SUBTITLE = "intent_extra_subtitle"
    }

    /**
     * This container is built on first access, and themeService is resolved through it together
     * with the parent's bindings.
     */
    override val kodein = Kodein.lazy {
        val thisContext: Context = this@CouponActivity
        // The closest wrapped context that provides a Kodein, else the application's
        val parentKodein = run findParent@{
            var current: Context? = thisContext
            while (current != null) {
                // The activity itself is skipped because it is KodeinAware, and reading its own
                // kodein here would refer to the container still being built.
                if (current != thisContext && current is KodeinAware) {
                    return@findParent current.kodein
                }
                // The walk ends when a context is not a ContextWrapper, and the application
                // fallback then requires the application to implement KodeinAware, or the cast
                // throws.
                current = (current as? ContextWrapper)?.baseContext
            }
            (thisContext.applicationContext as KodeinAware).kodein
        }
        extend(parentKodein)
    }

    /**
     * Only the resolved coupon info is forwarded to the fragment; the subtitle stays with the
     * activity.
     */
    private fun getBundleFromIntent(): Bundle {
        return Bundle().apply {
            putSerializable(INTENT_EXTRA_COUPON_INFO, couponInfo)
        }
    }

    private fun setColors() {
        val theme = themeService.currentTheme()
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        toolbar.setBackgroundColor(couponInfo.tintColor.parseTintColor(baseContext))
        toolbar.setTitleTextColor(theme.textColor)

        supportActionBar?.title = couponInfo.advertiserName

        subtitle?.let {
            supportActionBar?.subtitle = it
        }
    }

    private fun setCouponFragment() {
        val fragmentManager = supportFragmentManager
        val couponFragment = Fragment.instantiate(this, CouponFragment::class.java.name, getBundleFromIntent())
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.add(R.id.fragment_container, couponFragment)
        fragmentTransaction.commit()
    }

    /**
     * requestFeature must run before any content is added to the window, which is why onCreate
     * calls this before setContentView.
     */
    private fun showTransitionAnimation() {
        window.apply {
            requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
            enterTransition = Slide()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTransitionAnimation()
        setContentView(R.layout.coupon_activity)
        // The toolbar is looked up in the inflated layout, so this must follow setContentView.
        setColors()
        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a second CouponFragment in the container.
        if (savedInstanceState == null) {
            setCouponFragment()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.close_button_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.close_button -> {
            // The close button takes the same path as the back key.
            onBackPressed()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }
}
