/*
 * Shows an already loaded ad by branching on the type byte to one of six pairings of ad holder
 * class and presenter class. Each branch casts ad and adapter to its pair, picks a Context with
 * the same fallback rule, and passes it to a show call on a member of the holder. The branches for
 * type 3, type 4 and every other value hold the holder's monitor during that call.
 */
package unnamed

import ads_mobile_sdk.ai1
import ads_mobile_sdk.b03
import ads_mobile_sdk.ey2
import ads_mobile_sdk.fh
import ads_mobile_sdk.i61
import ads_mobile_sdk.iz2
import ads_mobile_sdk.ko1
import ads_mobile_sdk.ui1
import ads_mobile_sdk.xh
import android.content.Context

/**
 * type picks the branch in showAd. ad and adapter must be instances of the classes that branch
 * casts to, or the cast throws ClassCastException.
 */
class AdShowTask(
    val ad: i61,
    val adapter: AdPresenter,
    val type: Byte
) : ShowAdAction {
    override fun showAd() {
        when (type) {
            0.toByte() -> {
                val holder = ad as ko1
                val presenter = adapter as ai1
                // Prefers the Context from presenter.d.b() and falls back to presenter.c when that
                // is null. One of the two must be non-null for the !! below to succeed.
                val activeContext = presenter.d.b()
                var currentContext: Context? = activeContext
                if (activeContext == null) {
                    currentContext = presenter.c
                }
                holder.d.show(currentContext!!)
            }
            1.toByte() -> {
                val holder = ad as ko1
                val presenter = adapter as ey2
                // Same fallback rule, but this presenter class keeps its fields under e and d
                // instead of d and c.
                val activeContext = presenter.e.b()
                var currentContext: Context? = activeContext
                if (activeContext == null) {
                    currentContext = presenter.d
                }
                holder.e.showAd(currentContext!!)
            }
            2.toByte() -> {
                val holder = ad as ko1
                val presenter = adapter as fh
                val activeContext = presenter.d.b()
                var currentContext: Context? = activeContext
                if (activeContext == null) {
                    currentContext = presenter.c
                }
                holder.f.show(currentContext!!)
            }
            3.toByte() -> {
                val holder = ad as b03
                val presenter = adapter as iz2
                val activeContext = presenter.e.b()
                var currentContext: Context? = activeContext
                if (activeContext == null) {
                    currentContext = presenter.d
                }

                // The show call runs while holding the b03 holder's monitor, so it excludes other
                // code that synchronizes on the same holder object.
                synchronized(holder) {
                    holder.f.showAd(currentContext!!)
                }
            }
            4.toByte() -> {
                val holder = ad as b03
                val presenter = adapter as ui1
                val activeContext = presenter.d.b()
                var currentContext: Context? = activeContext
                if (activeContext == null) {
                    currentContext = presenter.c
                }

                synchronized(holder) {
                    holder.e.show(currentContext!!)
                }
            }
            else -> {
                val holder = ad as b03
                val presenter = adapter as xh
                val activeContext = presenter.d.b()
                var currentContext: Context? = activeContext
                if (activeContext == null) {
                    currentContext = presenter.c
                }

                synchronized(holder) {
                    holder.g.show(currentContext!!)
                }
            }
        }
    }
}
