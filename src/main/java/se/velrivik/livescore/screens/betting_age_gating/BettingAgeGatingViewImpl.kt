/*
 * Shows the betting age-gating prompt when a state requires it and turns the user's answer into an
 * action. `consume` ignores `NotRequired` and `Error`. For `Required`, it builds a non-cancellable
 * dialog hosting Compose content and gives the dialog window the activity's owners before showing
 * it. When the user submits, the content pushes an `Update` action into the shared relay and then
 * dismisses the dialog.
 */
package se.velrivik.livescore.screens.betting_age_gating

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.jakewharton.rxrelay2.PublishRelay
import se.velrivik.livescore.platform.ForzaTheme
import se.velrivik.livescore.platform.disableForceDarkHack
import se.velrivik.livescore.platform.rememberThemeState
import se.velrivik.livescore.screens.betting_age_gating.ui.BettingAgeGating
import se.velrivik.livescore.screens.betting_age_gating.ui.ProvideContext
import se.velrivik.livescore.utils.android.alert
import se.velrivik.livescore.utils.kotlin.exhaustive

class BettingAgeGatingViewImpl(
    private val activity: AppCompatActivity,
) : BettingAgeGatingView {
    /**
     * A `PublishRelay` keeps no history, so only subscribers already attached when `accept` runs
     * receive an action.
     */
    private val actionRelay = PublishRelay.create<BettingAgeGatingAction>()

    /**
     * Returns the same relay instance each time, so subscribers and the dialog callback use one
     * stream.
     */
    override val actions: PublishRelay<BettingAgeGatingAction>
        get() = actionRelay

    override fun consume(bettingAgeGatingState: BettingAgeGatingState) {
        // Only `Required` produces UI. Each `Required` state passed in builds and shows its own
        // dialog.
        when (bettingAgeGatingState) {
            is BettingAgeGatingState.NotRequired,
            is BettingAgeGatingState.Error,
            -> Unit
            is BettingAgeGatingState.Required -> {
                val alert = activity.alert {
                    view(
                        ComposeView(context).apply {
                            setContent {
                                ProvideContext {
                                    ForzaTheme(rememberThemeState(), false) {
                                        // The callback passes the four values from the composable
                                        // unchanged into a single `Update` action.
                                        BettingAgeGating { minimumAge, maximumAge, hasNeededMinimumAge, countryCode ->
                                            actions.accept(
                                                BettingAgeGatingAction.Update(
                                                    minimumAge,
                                                    maximumAge,
                                                    hasNeededMinimumAge,
                                                    countryCode,
                                                )
                                            )
                                            // `accept` runs before `dismiss()`, so relay
                                            // subscribers receive the action synchronously while
                                            // the dialog is still open.
                                            dismiss()
                                        }
                                    }
                                }
                            }
                            disableForceDarkHack()
                        }
                    )
                    // With cancellation off, the submit callback above is the only place in this
                    // code that dismisses the dialog.
                    cancellable(false)
                }.create()

                // The dialog window gets the activity's owners so the Compose content inside it can find them.
                alert.window?.decorView?.run {
                    setViewTreeLifecycleOwner(activity)
                    setViewTreeViewModelStoreOwner(activity)
                    setViewTreeSavedStateRegistryOwner(activity)
                }

                // Showing comes last. The `ComposeView` composes once it is attached to the
                // window, and at that point it looks up the owners set just above.
                alert.show()
            }
        }.exhaustive
    }
}
