/*
 * Supplies an action-bar ImageView that switches between a live and a non-live icon and reports
 * the requested state through debounced clicks. clicks emits the negation of the current isLive
 * without changing it, so the caller must feed the new state back through updateStatus. When the
 * newMatchListFilter feature is on, the view is hidden and status updates are ignored.
 */
package se.velrivik.livescore.screens.calendar

import android.content.Context
import android.widget.ImageView
import androidx.appcompat.app.ActionBar
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.features.toggle.Features
import se.velrivik.livescore.utils.android.ContextUtil
import se.velrivik.livescore.utils.android.makeGone
import se.velrivik.livescore.utils.uikit.R
import se.velrivik.livescore.view.action_provider.BaseActionProvider

class LiveMatchesActionProvider private constructor(
    context: Context,
    private var isLive: Boolean,
    private var theme: AppTheme,
    private val debounceInMs: Long,
    private val features: Features
) : BaseActionProvider<ImageView>(context, emptyList()) {
    
    private val imageView = ImageView(context)

    /**
     * A burst of clicks yields one value, emitted after debounceInMs of quiet. The value is moved
     * to the main thread before isLive is read.
     */
    fun clicks(): Observable<Boolean> = imageView.clicks()
        .debounce(debounceInMs, TimeUnit.MILLISECONDS, Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
        .map { !isLive }
        .doOnNext { ug.a_2.a("Clicks, new isLive = $it.") }

    private fun ImageView.init() {
        if (features.newMatchListFilter.value) {
            makeGone()
            return
        }
        
        contentDescription = context.getString(R.string.D1)
        setImageResource(R.drawable.e)
        background = ContextUtil.getDrawableCompat(context, R.drawable.B)
        scaleType = ImageView.ScaleType.CENTER

        val size = context.resources.getDimensionPixelSize(R.dimen.d)
        layoutParams = ActionBar.LayoutParams(size, size)

        setColorFilter(theme.textColor)
    }

    fun consumeTheme(theme: AppTheme) {
        this.theme = theme
        imageView.setColorFilter(theme.textColor)
        // force=true reapplies the icon and colour even when isLive is unchanged, so the new
        // theme's accent or text colour takes effect.
        updateStatus(isLive, true)
    }

    fun updateStatus(isLive: Boolean, force: Boolean) {
        if (features.newMatchListFilter.value)
            return

        if (isLive == this.isLive && !force) {
            return
        }

        this.isLive = isLive
        if (isLive) {
            imageView.setImageResource(R.drawable.f)
            imageView.setColorFilter(theme.accentColor)
        } else {
            imageView.setImageResource(R.drawable.e)
            imageView.setColorFilter(theme.textColor)
        }
    }

    override fun createActionView(): ImageView {
        return imageView.apply { init() }
    }
}
