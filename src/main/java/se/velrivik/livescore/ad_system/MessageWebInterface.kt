/*
 * Contract for the object a WebView exposes to JavaScript under a given name, with one
 * betslip-shown callback slot.
 */
package se.velrivik.livescore.ad_system

import android.webkit.JavascriptInterface

interface MessageWebInterface {
    val javascriptMessageHandlerName: String

    @JavascriptInterface
    fun postMessage(messageJson: String)

    fun registerBetslipShownListener(listener: () -> Unit)

    fun unregisterBetslipShownListener()
}
