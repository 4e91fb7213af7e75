/*
 * Downloads a zipped theme bundle from a URL, extracts it into the theme helper's directory and
 * records the parsed theme. downloadThemeAndSave runs download, extraction and saveThemeToDb in
 * that order and turns any IOException into null. updateTheme also clears the pending update on
 * success. downloadTheme only downloads and extracts, letting IOException propagate.
 */
package se.velrivik.livescore.misc

import com.google.firebase.perf.network.FirebasePerfUrlConnection

import java.io.FileInputStream
import java.io.IOException
import java.net.URL
import java.net.URLConnection

import se.velrivik.livescore.theme.ForzaTheme
import se.velrivik.livescore.theme.ForzaThemeDescription
import se.velrivik.livescore.theme.ThemeHelper

import logging.Logger

object ThemeDownloadingUtil {
    @JvmStatic
    fun downloadThemeAndSave(
        themeHelper: ThemeHelper,
        identifier: String,
        bundleUrl: String,
        progress: Util.OnProgress?,
        testConnection: Boolean
    ): String? {
        Logger.log("bundleUrl = $bundleUrl")
        val themeFilepath = themeHelper.themesDirectory + "/"
        return try {
            val url = URL(bundleUrl)
            // The instrumented connection supplies only the content length; the zip is read from a
            // second stream opened on the same URL.
            val urlConnection = FirebasePerfUrlConnection.instrument(url.openConnection()) as URLConnection
            urlConnection.connect()
            if (testConnection) {
                urlConnection.connectTimeout = 1000
                urlConnection.readTimeout = 4000
            }

            val contentLength = urlConnection.contentLength

            Util.extractZip(FirebasePerfUrlConnection.openStream(url), themeFilepath, contentLength, progress)
            saveThemeToDb(themeHelper, themeFilepath, identifier)
            identifier
        } catch (e: IOException) {
            Logger.logError(e)
            null
        }
    }
    @JvmStatic
    fun updateTheme(themeHelper: ThemeHelper, item: ForzaThemeDescription, progressCallback: Util.OnProgress, testConnection: Boolean): String? =
        downloadThemeAndSave(themeHelper, item.identifier, item.bundleUrl, progressCallback, testConnection)?.apply {
            themeHelper.clearThemeUpdate(item.identifier)
        }

    @Throws(IOException::class)
    fun downloadTheme(themeFilepath: String, identifier: String, bundleUrl: String, testConnection: Boolean): String? {
        Logger.log("bundleUrl = $bundleUrl")
        val url = URL(bundleUrl)
        val urlConnection = FirebasePerfUrlConnection.instrument(url.openConnection()) as URLConnection
        urlConnection.connect()
        if (testConnection) {
            urlConnection.connectTimeout = 1000
            urlConnection.readTimeout = 4000
        }

        val contentLength = urlConnection.contentLength

        Util.extractZip(FirebasePerfUrlConnection.openStream(url), "$themeFilepath/", contentLength, null)
        return identifier
    }

    @Throws(IOException::class)
    fun saveThemeToDb(themeHelper: ThemeHelper, themeFilepath: String, identifier: String): ForzaTheme? {
        // Expects the archive to contain <identifier>/theme.json under themeFilepath.
        val parsedTheme = themeHelper.parseTheme(identifier, FileInputStream("$themeFilepath/$identifier/theme.json"))

        val theme = parsedTheme?.let {
            // A path such as bg.png becomes <themeFilepath>/<identifier>/bg.png.
            if (it.backgroundImagePath != null)
                it.backgroundImagePath = "$themeFilepath/$identifier/${it.backgroundImagePath}"

            it.identifier = identifier
            it
        }

        // Called even when parsing gave null, in which case storeTheme receives null.
        themeHelper.storeTheme(theme)
        return theme
    }
}
