/*
 * Shows one AppNews item, passed in the launching intent, as HTML in a WebView. onCreate inflates
 * the layout, sets up the toolbar, enables JavaScript with the message bridge and then reads the
 * intent extra. If the item is present, it is marked read and its HTML is fetched and loaded on
 * the main thread; otherwise the error is logged and the screen closes. Dependencies come from a
 * Kodein container that extends the nearest KodeinAware wrapping context, or the application's
 * container. Every subscription goes into one CompositeDisposable, which is cleared in onDestroy.
 */
package se.velrivik.livescore.screens.app_news.details

import android.annotation.SuppressLint
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.toOption
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import logging.Logger
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.instance
import se.velrivik.livescore.ad_system.MessageWebInterface
import se.velrivik.livescore.core.BaseActivity
import se.velrivik.livescore.domain.AppNews
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.app_news.AppNewsInteractor
import se.velrivik.livescore.screens.app_news.databinding.AppNewsDetailsBinding
import se.velrivik.livescore.utils.kotlin.unsafeLazy

class AppNewsActivity : BaseActivity() {

    companion object {
        private const val EXTRA_APP_NEWS = "appnews"

        /**
         * The item is stored as a Serializable extra under EXTRA_APP_NEWS, the same key the
         * appNews property reads back.
         */
        fun intent(context: Context, appNews: AppNews): Intent {
            return Intent(context, AppNewsActivity::class.java).putExtra(EXTRA_APP_NEWS, appNews)
        }
    }

    /**
     * Lazy, so the parent lookup runs only on first injection, once the activity has a base
     * context; modules is empty, so this container adds no bindings of its own.
     */
    override val kodein = Kodein.lazy {
        val modules = emptyArray<Kodein.Module>()

        // Nearest KodeinAware wrapping context, falling back to the application's Kodein
        val parentKodein: Kodein = run {
            var context: Context? = this@AppNewsActivity
            while (context != null) {
                // The activity itself is skipped because its kodein is the container being built
                // here.
                if (context != this@AppNewsActivity && context is KodeinAware) {
                    return@run context.kodein
                }
                // The walk ends when a context is not a ContextWrapper, and then the application's
                // container is used.
                context = (context as? ContextWrapper)?.baseContext
            }
            (applicationContext as KodeinAware).kodein
        }
        extend(parentKodein)
        modules.forEach { importOnce(it) }
    }

    private val binding by unsafeLazy { AppNewsDetailsBinding.inflate(layoutInflater) }

    /**
     * This is None when there are no extras, the key is absent or the stored value is null.
     */
    private val appNews: Option<AppNews> by unsafeLazy {
        intent.extras
            ?.takeIf { it.containsKey(EXTRA_APP_NEWS) }
            ?.run { getSerializable(EXTRA_APP_NEWS) as AppNews? }
            .toOption()
    }

    private val messageWebInterface: MessageWebInterface by instance()
    private val appNewsInteractor: AppNewsInteractor by instance()
    private val schedulers: SchedulersFactory by instance()

    private val disposables = CompositeDisposable()

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        binding.webView.apply {
            settings.javaScriptEnabled = true
            addJavascriptInterface(
                messageWebInterface,
                messageWebInterface.javascriptMessageHandlerName
            )
        }
    }

    private fun showAppNews() {
        when (val news = appNews) {
            is Some -> {
                val appNews = news.t
                title = appNews.headline

                // Only completion matters here, but the disposable is kept so it is cleared with
                // the others in onDestroy.
                val d = appNewsInteractor.markNewsAsRead(listOf(appNews)).subscribe()
                disposables += d

                val aD = appNewsInteractor.getSingleAppNews(appNews.id)
                    .observeOn(schedulers.mainThread())
                    .subscribe {
                        // A missing item and an item with null html both become None, so one
                        // branch handles both cases.
                        val html = when (it) {
                            is Some -> it.t.html.toOption()
                            None -> None
                        }
                    
                        when (html) {
                            is Some -> {
                                val htmlContent = html.t
                                // The base URL and history URL are both null, and the content is
                                // declared as UTF-8 HTML.
                                binding.webView.loadDataWithBaseURL(null, htmlContent, "text/html; charset=utf-8", "UTF-8", null)
                            }
                            None -> {
                                Logger.error("Html is null!")
                                // Missing HTML closes the screen, just as a missing item does.
                                finish()
                            }
                        }
                    }
                disposables += aD
            }
            is None -> {
                Logger.error("AppNews is null!")
                finish()
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
        }
        initWebView()
        showAppNews()
    }

    override fun onDestroy() {
        // Clearing disposes the pending subscriptions, so no callback touches the binding after
        // the activity is destroyed.
        disposables.clear()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow only finishes this activity.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
