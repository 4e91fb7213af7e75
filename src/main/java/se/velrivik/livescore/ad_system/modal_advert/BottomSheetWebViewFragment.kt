/*
 * Shows a URL in a web view inside a bottom-sheet dialog, reading the URL, redirect flag and type
 * from the fragment's arguments. Dependencies come from a Kodein container that extends the parent
 * fragment's container or the one from the nearest Kodein-aware context. When redirects are
 * allowed, the page gets a JS message interface and an ad web client whose callbacks dismiss the
 * sheet or record a placed bet. For the bet-builder type, the popup's display, close and
 * placed-bet events are sent to analytics.
 */
package se.velrivik.livescore.ad_system.modal_advert

import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.instance
import se.velrivik.livescore.ad_system.MessageJsInterface
import se.velrivik.livescore.ad_system.analytics.bet_builder.BetBuilderBetPlaced
import se.velrivik.livescore.ad_system.analytics.bet_builder.BetBuilderPopupClosed
import se.velrivik.livescore.ad_system.analytics.bet_builder.BetBuilderPopupDisplayed
import se.velrivik.livescore.ad_system.databinding.ModalAdWebViewBinding
import se.velrivik.livescore.ad_system.matches_odds.MatchesOddsStorage
import se.velrivik.livescore.ad_system.view.web.DeepLinkActionsCallback
import se.velrivik.livescore.ad_system.view.web.WebClientFactory
import se.velrivik.livescore.ad_system.view.web.openDeepLink
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.core.ImplicitIntentFactory
import se.velrivik.livescore.utils.android.makeGone
import se.velrivik.livescore.utils.android.makeVisible
import se.velrivik.livescore.utils.kotlin.unsafeLazy

internal class BottomSheetWebViewFragment : BottomSheetDialogFragment(), BottomSheetWebView,
    DialogInterface.OnShowListener, KodeinAware {

    /**
     * Built lazily, so the parent fragment and context are read on first injection and not at
     * construction. If there is neither a parent nor a context, the container extends nothing.
     */
    override val kodein: Kodein = Kodein.lazy {
        val fragment: Any = this@BottomSheetWebViewFragment
        val parent = this@BottomSheetWebViewFragment.parentFragment
        val fragmentContext = this@BottomSheetWebViewFragment.context
        // A Kodein-aware parent fragment takes priority over the context chain.
        if (parent != null && parent is KodeinAware) {
            extend(parent.kodein)
        } else if (fragmentContext != null) {
            // Walk the context chain to the closest KodeinAware, falling back to the application
            var current: Context? = fragmentContext
            // Unwraps one ContextWrapper layer per step until it finds a Kodein-aware context. A
            // context that is not a wrapper ends the walk with null.
            while (current != null && (current == fragment || current !is KodeinAware)) {
                current = (current as? ContextWrapper)?.baseContext
            }
            // If no context in the chain is Kodein-aware, the application context must be
            // Kodein-aware, or this cast throws.
            val closest = (current as? KodeinAware)?.kodein
                ?: (fragmentContext.applicationContext as KodeinAware).kodein
            extend(closest)
        }
    }
    private val webClientFactory: WebClientFactory by instance()
    private val messageJsInterfaceFactory: MessageJsInterface.Factory by instance()
    private val matchesOddsStorage: MatchesOddsStorage by instance()
    private val analyticsEngine: AnalyticsEngine by instance()

    /**
     * Read on first use, which must come after the arguments are set. A missing type falls back to
     * DEFAULT.
     */
    private val type by unsafeLazy {
        requireArguments().getParcelable<BottomSheetWebViewType>(TYPE_KEY) ?: BottomSheetWebViewType.DEFAULT
    }

    private var viewBinding: ModalAdWebViewBinding? = null
    /**
     * Only usable between onCreateView and onDestroyView; outside that window checkNotNull throws.
     */
    private val binding get() = checkNotNull(viewBinding)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Registers this fragment so that onShow runs when the dialog appears.
            setOnShowListener(this@BottomSheetWebViewFragment)
        }
    }

    override fun show(fragmentManager: FragmentManager) {
        // Uses one fixed tag, so every instance is added to the manager under the same tag.
        show(fragmentManager, BOTTOM_SHEET_TAG)
    }

    override fun onShow(dialog: DialogInterface) {
        if (type == BottomSheetWebViewType.BET_BUILDER_POPUP) {
            // Logs how many odds are chosen at the moment the popup appears.
            analyticsEngine.track(BetBuilderPopupDisplayed(matchesOddsStorage.currentChosenOdds.size))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = ModalAdWebViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs after the base dismissal on every dismissal, including those triggered by hideAd
        // and betPlaced.
        super.onDismiss(dialog)

        if (type == BottomSheetWebViewType.BET_BUILDER_POPUP) {
            analyticsEngine.track(BetBuilderPopupClosed())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive.
        viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(requireArguments()) {
            val url = getString(URL_BUNDLE_KEY)

            if (url == null) {
                showErrorMessage()
            } else {
                // A missing redirect flag counts as false, which selects the plain web client.
                loadUrl(url, getBoolean(CAN_REDIRECT_BUNDLE_KEY, false))
            }
        }
    }

    private fun loadUrl(url: String, canRedirect: Boolean) {
        binding.webView.apply {
            if (canRedirect) {
                // The JS interface and both ad clients are installed only when redirects are
                // allowed.
                addJavascriptInterface(
                    messageJsInterfaceFactory.create(this),
                    messageJsInterfaceFactory.jsInterfaceName
                )
                webViewClient = webClientFactory.createWebViewClientForAd(
                    object : DeepLinkActionsCallback {
                        // Index and height requests from the page have no effect in this sheet.
                        override fun displayAd(index: Int) {}
                        override fun setAdHeight(height: Int) {}
                        override fun openUriFromDeepLink(uri: Uri, implicitIntentFactory: ImplicitIntentFactory): Boolean =
                            uri.openDeepLink(implicitIntentFactory, requireContext())

                        override fun hideAd() {
                            dismiss()
                        }

                        override fun betPlaced(uri: Uri) {
                            // The count is read before clearOdds; read afterwards, the tracked
                            // event would report the emptied list.
                            val oddsCount = matchesOddsStorage.currentChosenOdds.size
                            matchesOddsStorage.clearOdds()
                            analyticsEngine.track(BetBuilderBetPlaced(oddsCount))
                            dismiss()
                        }
                    }
                )
                webChromeClient = webClientFactory.createWebChromeClientForAd(null)
            } else {
                // Returning false lets the web view load every link itself rather than hand it
                // elsewhere.
                webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean = false
                }
            }
            // Loads the page only after the clients and interface are set, so the first request
            // already goes through them.
            loadUrl(url)
        }
    }

    private fun showErrorMessage() = binding.run {
        // Replaces the web view with the error text when no URL was passed.
        webView.makeGone()
        errorText.makeVisible()
    }

    private companion object {
        private const val BOTTOM_SHEET_TAG = "bottom_sheet"
    }
}
