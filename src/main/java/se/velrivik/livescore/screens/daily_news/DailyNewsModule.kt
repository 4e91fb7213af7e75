/*
 * Builds the dependency module for the daily news page, binding a shared properties map, a factory
 * for the page's web view client and a provider for its notification interactor. The properties
 * map is computed once from the default ad properties and then reused by every web view client the
 * factory builds. Each client gets its own NewsWebController and deep link handler, made from the
 * NewsWebView and page-loaded callback passed in.
 */
package se.velrivik.livescore.screens.daily_news

import org.kodein.di.Kodein
// The erased forms: the page retrieves these bindings erased (factory2), and the app binds
// "default_ad_properties" erased (di/GoogleAdManagerModule).
import org.kodein.di.erased.bind
import org.kodein.di.erased.factory
import org.kodein.di.erased.instance
import org.kodein.di.erased.provider
import org.kodein.di.erased.singleton

import se.velrivik.livescore.ads.MonorailWebDeepLinkHandler
import se.velrivik.livescore.core.NavigationIntentFactory
import se.velrivik.livescore.model.remote.old_entities.Match

fun dailyNewsModule() : Kodein.Module {
    return Kodein.Module("dailyNewsModule") {
        //static data
        bind<MutableMap<String, Any>>("daily_news_properties") with singleton {
            // Invokes the default ad properties factory with a null match, and the result is then
            // changed in place, so it has to be mutable.
            val properties = factory<Match?, MutableMap<String, Any>>("default_ad_properties").invoke(null)
            // Copies userKey into userId, e.g. userKey "abc" gives userId "abc"; when userKey is
            // absent, the fallback text is stored instead.
            properties["userId"] = properties["userKey"] ?: "noUserIdFound"
            properties
        }
        bind<NewsWebViewClient>() with factory { newsView: NewsWebView, afterPageLoaded: () -> Unit ->

            val newsWebController = NewsWebController(newsView,instance<NavigationIntentFactory>())
            val webDeepLinkHandler = MonorailWebDeepLinkHandler(instance(), instance(), instance(), newsView.context,newsWebController, null, null, null, fcmSettings = instance(), contextualEntity = null)
            // The tag matches the singleton above, so every client gets that same map.
            val properties = instance<Map<String, Any>>("daily_news_properties")

            NewsWebViewClient(webDeepLinkHandler, properties, afterPageLoaded)
        }
        // The page's notification toggle: the DAILY_NEWS subscription
        bind<DailyNewsNotificationInteractor>() with provider {
            DailyNewsNotificationInteractorImpl(instance(), instance(), instance(), instance())
        }
    }
}
