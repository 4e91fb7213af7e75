/*
 * At startup, gives WebView a per-process data directory on Android P and later when running
 * outside the main process, then reads the stored language.
 */
package se.velrivik.livescore.application.task

import android.app.Application
import android.os.Build
import android.webkit.WebView
import se.velrivik.livescore.ProcessHandler
import se.velrivik.livescore.core.application.ApplicationTask
import se.velrivik.livescore.utils.locale.LanguageStorage

class InitLanguageTask(
    private val languageStorage: LanguageStorage
) : ApplicationTask {

    override fun start(app: Application) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Android P and later refuse to share a WebView data directory across processes, so
            // only processes whose name differs from the package name get a suffix.
            if (ProcessHandler.currentProcessFullName != app.packageName) {
                ProcessHandler.currentProcessFullName?.let { name ->
                    WebView.setDataDirectorySuffix(name)
                }
            }
        }

        // The value is discarded, so only what the getter itself does matters here.
        languageStorage.language
    }
}
