/*
 * Loads the daily news page into a NewsWebView and pushes the app theme into it as JSON. The
 * client built by the factory receives addThemeListener as a callback, so theme updates begin only
 * once that callback is invoked. Each emitted theme then runs setZenroMexTheme in the page on the
 * main thread. Disposing the controller disposes the CompositeDisposable and stops the updates.
 */
package se.velrivik.livescore.screens.daily_news

import com.google.gson.Gson
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.theme.AppThemeServiceProxy

internal class DailyNewsController(
    private val webView: NewsWebView,
    private val appThemeServiceProxy: AppThemeServiceProxy,
    private val schedulers: SchedulersFactory,
    webViewClientFactory: (NewsWebView, () -> Unit) -> NewsWebViewClient,
    private val disposable: CompositeDisposable = CompositeDisposable(),
) : Disposable by disposable {

    init {
        webView.webViewClient = webViewClientFactory(webView, ::addThemeListener)
        webView.loadUrl("https://daily-news.example")
    }

    /**
     * Errors from the theme stream are swallowed, which ends updates silently. A second invocation
     * adds a second subscription.
     */
    private fun addThemeListener() {
        disposable += appThemeServiceProxy.observeAppTheme()
            .subscribeOn(schedulers.commonPool())
            .observeOn(schedulers.mainThread())
            .subscribeBy(onError = {}, onNext = ::setAppTheme)
    }

    private fun setAppTheme(theme: AppTheme) {
        val themeJson = Gson().toJson(theme)
        webView.loadJavascript("setZenroMexTheme($themeJson)")
    }
}
