/*
 * Hosts the subscription screen. On a fresh creation it adds SubscriptionFragment, passing the
 * launching intent's extras as the fragment's arguments. Each start tracks a view-loaded event
 * with a referral, which is read from the intent only on the first start after a fresh creation.
 * The companion builds launch intents that carry that referral.
 */
package se.velrivik.livescore.subscriptions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.erased.instance
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.amazon.ViewLoadedEvent
import se.velrivik.livescore.core.BaseActivity
import se.velrivik.livescore.deeplinking.deeplink.SubscriptionDeepLink
import se.velrivik.livescore.utils.tracking.Value

private const val INTENT_EXTRA_REFERRAL = "intent_extra_referral"

class SubscriptionActivity : BaseActivity() {

    override val kodein: Kodein = Kodein.lazy {
        // Extend the closest KodeinAware context other than this activity, else the application's
        val activity = this@SubscriptionActivity
        // The activity itself is skipped so this lazy container never extends itself. If no
        // wrapper qualifies, the application context must be KodeinAware, or the cast throws.
        val parentKodein = generateSequence<Context>(activity) { (it as? ContextWrapper)?.baseContext }
            .firstOrNull { it != activity && it is KodeinAware }
            ?.let { (it as KodeinAware).kodein }
            ?: (activity.applicationContext as KodeinAware).kodein
        extend(parentKodein)
    }

    private val analyticsEngine: AnalyticsEngine by instance()

    private fun getReferral(shouldTakeFromIntent: Boolean): String {
        val defaultStr = Value.DEFAULT.value
        return if (shouldTakeFromIntent) {
            // A missing extra falls back to the default, so an intent built without the referral
            // still reports a value.
            intent.getStringExtra(INTENT_EXTRA_REFERRAL) ?: defaultStr
        } else defaultStr
    }

    /**
     * False only between a fresh onCreate and the first onResume. Because onStart runs before
     * onResume, onStart sees false exactly once per fresh creation; later starts, and starts after
     * recreation, report the default.
     */
    private var resumed: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_subscription)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = ""
        window.setFlags(FLAG_TRANSLUCENT_STATUS, FLAG_TRANSLUCENT_STATUS)
        // On recreation the fragment manager restores the existing fragment, so adding it again
        // here would create a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .add(
                    R.id.container,
                    Fragment.instantiate(this, SubscriptionFragment::class.java.name, intent.extras)
                )
                .commit()
        }
        // Treating a restored instance as already resumed keeps a rotation from re-reporting the
        // intent's referral.
        resumed = savedInstanceState != null
    }

    override fun onResume() {
        super.onResume()
        resumed = true
    }

    override fun onStart() {
        super.onStart()
        // For example, the first launch via closeAdIntent reports "CloseAd", and returning from
        // the background afterwards reports the default.
        analyticsEngine.track(
            ViewLoadedEvent(
                "Subscription Remove Ads",
                getReferral(!resumed)
            )
        )
    }

    companion object {
        fun closeAdIntent(context: Context) = Intent()
            .setClass(context, SubscriptionActivity::class.java)
            .putExtra(INTENT_EXTRA_REFERRAL, "CloseAd")
            .apply {
                // Starting an activity from a non-Activity context requires
                // FLAG_ACTIVITY_NEW_TASK.
                if (context !is Activity) {
                    this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }

        /**
         * The deep link travels under "deep_link_key" and reaches SubscriptionFragment through the
         * intent extras.
         */
        fun deepLinkIntent(context: Context, deepLink: SubscriptionDeepLink, referral: String) = Intent()
            .setClass(context, SubscriptionActivity::class.java)
            .putExtra(INTENT_EXTRA_REFERRAL, referral)
            .putExtra("deep_link_key", deepLink)
            .apply {
                if (context !is Activity) {
                    this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
    }
}
