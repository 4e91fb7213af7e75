/*
 * Runs a JavaScript snippet in a WebView by loading it as a javascript: URL.
 */
@file:JvmName("WebAdControllerImplKt")

package se.velrivik.livescore.ads.controllers

import android.webkit.WebView

internal fun WebView.loadJavascript(javascript: String) =
		loadUrl("javascript: $javascript")
