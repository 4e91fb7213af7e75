/*
 * Hosts one web ad in an AdView, with dependencies resolved through a lazily built Kodein
 * container. showAd is the entry point: once the layout is inflated, it installs a WebViewClient
 * from the injected factory and a WindowWebChromeClient, then loads the ad's URL or inline HTML.
 * If the view is absent, it reports a non-fatal error instead. The adView field is set in
 * onCreateView, so showAd and goBack depend on that having run first.
 */
package se.velrivik.livescore.ads

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.erased.factory2
import org.kodein.di.erased.instance
import se.velrivik.livescore.R
import se.velrivik.livescore.activities.TrackedFragment
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.crashlytics.NonFatalError

class AdFragment : TrackedFragment(), KodeinAware {

  // Extends the parent fragment's Kodein, else the nearest KodeinAware context, else the application's.
  override val kodein: Kodein = Kodein.lazy {
    val parent = this@AdFragment.parentFragment
    val context = this@AdFragment.context

    when {
      parent != null && parent is KodeinAware -> {
        extend(parent.kodein)
      }

      context != null -> {
        var ctx: Context? = context

        // Walks down the ContextWrapper chain through baseContext until a KodeinAware context is
        // found; ctx becomes null when the chain ends without one.
        loop@ while (ctx != null) {
          when {
            ctx != this@AdFragment as Any && ctx is KodeinAware -> {
              extend(ctx.kodein)
              break@loop
            }
            ctx is ContextWrapper -> ctx = ctx.baseContext
            else -> ctx = null
          }
        }

        when {
          // Falls back to the application context, which this cast requires to be KodeinAware.
          ctx == null -> {
            extend((context.applicationContext as KodeinAware).kodein)
          }
        }
      }
    }
  }
  private val analyticsEngine: AnalyticsEngine by instance()

  // The web ads are ForzaAd.WebViewAd (ClickableAd is an interface that they implement, not their outer class)
  private val webViewClientFactory: (WebView, ForzaAd.WebViewAd) -> WebViewClient by factory2()

  private lateinit var adView: AdView

  private fun configureAdView(ad: ForzaAd.WebViewAd.DefaultWebViewAd) {
    adView.allowTouchMove = true
    adView.webViewClient = webViewClientFactory(adView, ad)
    adView.webChromeClient = createWindowWebChromeClient()
  }

  private fun createWindowWebChromeClient(): WebChromeClient {
    return WindowWebChromeClient(this)
  }

  private fun loadAdContent(ad: ForzaAd.WebViewAd.DefaultWebViewAd) {
    // The view's contentIsLoaded flag stops a second showAd on the same view from reloading the
    // ad.
    if (adView.contentIsLoaded) return

    adView.contentIsLoaded = true
    when {
      // A non-empty URL wins over the body; when both are empty, nothing loads but the flag stays
      // set.
      ad.webViewUrl.isNotEmpty() -> adView.loadUrl(ad.webViewUrl)
      ad.body.isNotEmpty() -> adView.loadDataWithBaseURL(null, ad.body, "text/html", "UTF-8", null)
    }
    adView.clearHistory()
  }

  /**
   * Returns true when the WebView took the back step, so the caller can skip its own back
   * handling.
   */
  fun goBack() = when {
    adView.canGoBack() -> {
      adView.goBack()
      true
    }
    else -> false
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return inflater.inflate(R.layout.ad_fragment, container, false).also {
      adView = it.findViewById(R.id.ad_view)
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  fun showAd(ad: ForzaAd.WebViewAd.DefaultWebViewAd) {
    // The view is null before onCreateView or after the view is destroyed.
    if (view == null) {
      analyticsEngine.track(NonFatalError(Throwable("AdFragment tries to show ${ad.adName} ad but getView() is null")))
    } else {
      configureAdView(ad)
      loadAdContent(ad)
    }
  }
}
