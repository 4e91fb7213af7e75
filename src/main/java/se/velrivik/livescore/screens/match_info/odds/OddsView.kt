/*
 * Shows one odds state at a time: an error message, a progress bar, or a web view that loads the
 * odds page. consume() picks the branch for each OddsState. For Content it first installs a page
 * listener on the web view and then loads the URL, so the page's outcome both sets the visible
 * child and sends MatchInfoStatus.Odds(true or false) to the wire. The error and page-finished
 * paths hide every root child before revealing their own view. The error view is created on first
 * use and found again later by its tag.
 */
package se.velrivik.livescore.screens.match_info.odds

import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.core.view.children
import se.velrivik.livescore.ad_system.MessageJsInterface
import se.velrivik.livescore.screens.match_info.core.MatchInfoStatus
import se.velrivik.livescore.screens.match_info.core.MatchInfoStatusWire
import se.velrivik.livescore.screens.match_info.core.createEmptySectionMessageView
import se.velrivik.livescore.screens.match_info.odds.databinding.MatchInfoOddsBinding
import se.velrivik.livescore.utils.android.dp2px
import se.velrivik.livescore.utils.android.makeGone
import se.velrivik.livescore.utils.android.makeVisible
import se.velrivik.livescore.utils.kotlin.exhaustive
import logging.Logger

class OddsView(
    private val viewBinding: MatchInfoOddsBinding,
    private val messageJsInterfaceFactory: MessageJsInterface.Factory,
    private val wire: MatchInfoStatusWire
) {

    init {
        // Registered once in init, before any loadUrl, so pages loaded later can reach the
        // interface under the factory's name.
        viewBinding.oddsWebView.addJavascriptInterface(messageJsInterfaceFactory.create(viewBinding.oddsWebView), messageJsInterfaceFactory.jsInterfaceName)
    }

    private fun showError() {
        var errorView = viewBinding.root.findViewWithTag<View>("odds_error")

        // The tag lookup finds the view added by an earlier call, so repeated errors reuse one
        // view instead of stacking new ones.
        if (errorView == null) {
            errorView = createEmptySectionMessageView(viewBinding.root.context, R.string.odds_error_message, 16.dp2px)
            errorView.tag = "odds_error"
            viewBinding.root.addView(errorView)
        }

        // This also hides the error view itself, which is shown again on the next line; the
        // progress bar and web view stay hidden.
        viewBinding.root.children.forEach { it.makeGone() }
        errorView.makeVisible()
    }

    private fun OddsWebView.loadOdds(state: OddsState.Content) =
        apply {
            // Each Content state assigns a fresh listener, replacing the earlier one, so
            // errorHappened starts false for every load.
            webPageListener = object : OddsWebView.WebPageListener {

                // Set by a load error so that the following page-finished callback is skipped
                var errorHappened = false

                override fun onPageFinished(view: WebView?, url: String?) {

                    // An error sets the flag, and the next page-finished callback only clears it.
                    // That keeps the error view on screen and stops a success status from
                    // following a failure.
                    if (errorHappened) {
                        errorHappened = false
                        return
                    }

                    wire.accept(MatchInfoStatus.Odds(true))

                    viewBinding.root.children.forEach { it.makeGone() }
                    // this@apply is the OddsWebView being loaded, not the listener object.
                    this@apply.makeVisible()
                }

                override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                    // Failed subresources such as images are ignored. A null request passes this
                    // check because null == false is false, so it counts as a page failure.
                    if (request?.isForMainFrame == false) return
                    errorHappened = true
                    Logger.e(error.toString())
                    wire.accept(MatchInfoStatus.Odds(false))
                    showError()
                }
            }
            loadUrl(state.url)
        }

    fun consume(state: OddsState) {
        Logger.d("OddsState = $state")
        when (state) {
            is OddsState.Error -> {
                wire.accept(MatchInfoStatus.Odds(false))
                showError()
                Logger.e(state.error)
            }

            OddsState.Progress -> {
                // Only shows the bar; the web view and error view keep whatever visibility they
                // had.
                viewBinding.progressBar.makeVisible()
            }

            is OddsState.Content -> {
                // Visibility changes only later, when the web view reports that the page finished
                // or failed.
                viewBinding.oddsWebView.loadOdds(state)
            }
        }.exhaustive
    }
}
