/*
 * Shows one coupon, chosen by the id passed in the launch intent, inside a Compose bottom sheet
 * with rounded top corners. The companion's intent() writes the coupon id and referral extras that
 * onCreate reads back, and a missing coupon id ends the activity before any content is set.
 * Dependencies come from a Kodein container that extends the nearest KodeinAware context this
 * activity is wrapped in, or else the application's. When the coupon invokes its callback, a toast
 * is shown and the sheet is hidden, or the activity is finished if the sheet is already gone.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package se.velrivik.livescore.ad_system.coupons.ui

import androidx.compose.material.ExperimentalMaterialApi
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import kotlinx.coroutines.launch
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import se.velrivik.livescore.ad_system.R
import se.velrivik.livescore.core.BaseActivity
import se.velrivik.livescore.platform.ForzaTheme
import se.velrivik.livescore.platform.components.User
import se.velrivik.livescore.platform.disableForceDarkHack
import se.velrivik.livescore.platform.rememberThemeState

public class CouponBottomSheetActivity : BaseActivity() {
    /**
     * Backs exitAnimation, and nothing in this class assigns a value other than 0.
     */
    private var exitAnimationRes: Int = 0

    override val kodein = Kodein.lazy {
        // Extends the closest KodeinAware base context, falling back to the application
        val thisContext: Context = this@CouponBottomSheetActivity
        var current: Context? = thisContext
        // Walks down the baseContext chain, skipping the activity itself and any context that is
        // not KodeinAware. The walk ends at null once a context is not a ContextWrapper.
        while (current != null && (current == thisContext || current !is KodeinAware)) {
            current = (current as? ContextWrapper)?.baseContext
        }
        val parentKodein = (current as? KodeinAware)?.kodein
            ?: (thisContext.applicationContext as KodeinAware).kodein
        extend(parentKodein)
    }

    override val exitAnimation: Int
        get() = exitAnimationRes

    override fun onCreate(savedInstanceState: Bundle?) {
        // Lets the window's content lay out behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        // Without a coupon id there is nothing to load, so the activity finishes and returns
        // before setContentView.
        val couponId = intent.getStringExtra("coupon_id") ?: run {
            finish()
            return
        }

        setContentView(
            ComposeView(this).also { view ->
                view.setContent {
                    // The referral extra may be null, for example when the intent was not built by
                    // intent().
                    ProvideContext(intent.getStringExtra("intent_extra_referral")) {
                        User {
                            ForzaTheme(rememberThemeState(), false) {
                                val scope = rememberCoroutineScope()
                                BottomSheet(::finish) { sheetState ->
                                    val couponState = rememberCouponState(couponId)
                                    Coupon(
                                        couponState,
                                        Modifier.clip(
                                            RoundedCornerShape(
                                                topStart = 12.dp,
                                                topEnd = 12.dp,
                                            )
                                        ),
                                        {
                                            Toast.makeText(
                                                this@CouponBottomSheetActivity,
                                                R.string.coupon_toast,
                                                Toast.LENGTH_LONG
                                            ).show()
                                            // hide() suspends, so it runs in the composition's
                                            // coroutine scope. A sheet that is neither visible nor
                                            // emerging cannot be hidden, so the activity is
                                            // finished directly.
                                            scope.launch {
                                                if (sheetState.isVisibleOrEmerging) {
                                                    sheetState.hide()
                                                } else {
                                                    finish()
                                                }
                                            }
                                        }
                                    )
                                }
                            }
                        }
                    }
                }
                view.disableForceDarkHack()
            }
        )
    }
    public companion object {
        /**
         * These extra keys must match the ones onCreate reads, or the activity finishes right
         * away.
         */
        public fun intent(context: Context, couponId: String, referral: String): Intent =
            Intent(context, CouponBottomSheetActivity::class.java)
                .putExtra("coupon_id", couponId)
                .putExtra("intent_extra_referral", referral)
    }
}
