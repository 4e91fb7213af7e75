/*
 * Runs JavaScript in a WebView through a javascript: URL, logging the script first.
 */
package se.velrivik.livescore.utils.android

import android.webkit.WebView

import logging.Logger

fun WebView.loadJavascript(javascript: String) {
    Logger.debug("load javascript: $javascript")

    loadUrl("javascript: $javascript")
}
