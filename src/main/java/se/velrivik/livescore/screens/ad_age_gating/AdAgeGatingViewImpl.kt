/*
 * Renders the age-gating state. Required shows a themed dialog whose two buttons emit Update with
 * true or false and then dismiss it, and the other states do nothing.
 */
package se.velrivik.livescore.screens.ad_age_gating

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import se.velrivik.livescore.R
import com.jakewharton.rxrelay2.PublishRelay
import se.velrivik.livescore.utils.android.alert
import se.velrivik.livescore.utils.kotlin.exhaustive
import timber.log.Timber

internal class AdAgeGatingViewImpl(
    private val activity: AppCompatActivity,
) : AdAgeGatingView {

    /**
     * PublishRelay keeps no history, so clicks made before the binding subscribes are lost.
     */
    override val actions = PublishRelay.create<AdAgeGatingAction>()

    override fun consume(adAgeGatingState: AdAgeGatingState) {
        Timber.d("adAgeGatingState = $adAgeGatingState")

        when (adAgeGatingState) {
            is AdAgeGatingState.Required -> {
                activity.alert(theme = R.style.ad_age_gating_dialog) {
                    // Inflated with a null parent because the layout is handed to the dialog
                    // through view(dialogView) instead of being attached here.
                    val dialogView = activity
                        .layoutInflater
                        .inflate(R.layout.ad_age_gating_dialog, null)

                    dialogView
                        .findViewById<View>(android.R.id.button1)
                        .setOnClickListener {
                            // The positive answer is emitted before dismiss is called, and button2
                            // below sends the negative one the same way.
                            actions.accept(AdAgeGatingAction.Update(isOldEnough = true))
                            dismiss()
                        }
                    dialogView
                        .findViewById<View>(android.R.id.button2)
                        .setOnClickListener {
                            actions.accept(AdAgeGatingAction.Update(isOldEnough = false))
                            dismiss()
                        }

                    view(dialogView)
                    cancellable(false)
                }.show()
            }
            is AdAgeGatingState.NotRequired -> Unit
            is AdAgeGatingState.Error -> Unit
        }.exhaustive
    }

}
