/*
 * A bottom-sheet dialog whose view is a ComposeView showing WelcomeCompat, which gets
 * openWcOnboarding as its callback. That callback starts WcOnboardingActivity, marks onboarding as
 * shown in the injected WcOnboardingCompat and closes the dialog.
 */
package se.velrivik.livescore.wc_onboarding

import se.velrivik.livescore.wc_onboarding.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.kodein.di.KodeinAware
import org.kodein.di.erased.instance
import se.velrivik.livescore.platform.disableForceDarkHack

class WcOnboardingWelcomeDialog : BottomSheetDialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            WelcomeCompat(this@WcOnboardingWelcomeDialog::openWcOnboarding)
        }
        disableForceDarkHack()
    }

    fun openWcOnboarding() {
        // The fragment's context must implement KodeinAware or this cast throws; the delegate
        // resolves the instance lazily, when the flag is written below.
        val wcOnboardingCompat by (context as KodeinAware).instance<WcOnboardingCompat>()
        WcOnboardingActivity.start(requireContext())
        wcOnboardingCompat.wcOnboardingShown = true
        // Dismisses even if the fragment's state has already been saved, where plain dismiss would
        // throw.
        dismissAllowingStateLoss()
    }

    override fun getTheme(): Int = R.style.WcOnboardingDialog
}
