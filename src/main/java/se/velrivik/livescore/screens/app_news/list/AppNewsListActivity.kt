/*
 * Lists app news on a screen with its own Kodein container, built over the nearest parent
 * container plus the list module. onCreate inflates the layout, sets up a toolbar with an up
 * button and hooks theme binding to the lifecycle. It then starts network-state reporting, sets up
 * the list and row clicks, and finally the interactor. The interactor's cached news stream drives
 * setData on the main thread, and a row click opens the detail activity. Every subscription sits
 * in one CompositeDisposable disposed in onDestroy.
 */
package se.velrivik.livescore.screens.app_news.list

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.erased.factory
import org.kodein.di.erased.instance

import se.velrivik.livescore.core.BaseActivity
import se.velrivik.livescore.core.ToolbarAware
import se.velrivik.livescore.core.connectivity.NetworkConnectivityDataSource
import se.velrivik.livescore.domain.AppNews
import se.velrivik.livescore.multiball.persistence.data_settings.DataSettings
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.app_news.AppNewsInteractor
import se.velrivik.livescore.screens.app_news.R
import se.velrivik.livescore.screens.app_news.databinding.AppNewsListBinding
import se.velrivik.livescore.screens.app_news.details.AppNewsActivity
import se.velrivik.livescore.theme.AppThemeServiceProxy
import se.velrivik.livescore.theme.ThemeBinding
import se.velrivik.livescore.theme.Themeable
import se.velrivik.livescore.utils.android.makeGone
import se.velrivik.livescore.utils.android.makeVisible
import se.velrivik.livescore.utils.kotlin.unsafeLazy
import se.velrivik.livescore.utils.ui_delegates.NetworkStateSnackbarDelegate

class AppNewsListActivity : BaseActivity(), NetworkStateSnackbarDelegate, ToolbarAware {

    /**
     * Kodein.lazy builds the container only on first access, which the instance() delegates below
     * trigger.
     */
    override val kodein: Kodein = Kodein.lazy {
        // Nearest KodeinAware context wrapping this activity, else the application's
        val parentKodein = run {
            var context: Context? = this@AppNewsListActivity
            while (context != null) {
                // Skips the activity itself; otherwise it would read its own kodein and re-enter
                // this lazy block.
                if (context != this@AppNewsListActivity && context is KodeinAware) {
                    return@run context.kodein
                }
                // Steps out through ContextWrapper bases. A context that is not a wrapper gives
                // null and ends the loop, falling back to the application's container.
                context = (context as? ContextWrapper)?.baseContext
            }
            (this@AppNewsListActivity.applicationContext as KodeinAware).kodein
        }
        extend(parentKodein)
        // importOnce keeps the module from being imported a second time into the same container.
        importOnce(appNewsListModule())
    }

    /**
     * Built on first access; onCreate's setContentView makes that access, so the toolbar and
     * recycler read this same binding.
     */
    internal val binding: AppNewsListBinding by unsafeLazy { AppNewsListBinding.inflate(layoutInflater) }

    override val toolbar: Toolbar by unsafeLazy { binding.toolbar.toolbar }

    private val appNewsInteractor: AppNewsInteractor by instance()

    override val networkConnectivityDataSource: NetworkConnectivityDataSource by instance()

    override val dataSettings: DataSettings by instance()

    override val appThemeServiceProxy: AppThemeServiceProxy by instance()

    override val hostActivity: FragmentActivity
        get() = this

    private val schedulers: SchedulersFactory by instance()

    /**
     * The tagged Themeable list that themeBinding ties to the activity lifecycle.
     */
    private val themeables: List<@JvmSuppressWildcards Themeable> by instance(tag = "app_news_list_themeable")

    /**
     * A factory: each call with a list yields a ThemeBinding for those themeables.
     */
    private val themeBinding: (List<Themeable>) -> ThemeBinding by kodein.factory()

    private val appNewsAdapter: AppNewsAdapter by instance()

    /**
     * Lazy, so the adapter is resolved from the container only when the list is first set up.
     */
    private val appNewsClicks by unsafeLazy { appNewsAdapter.itemClicks() }

    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Runs after setContentView, because the toolbar lives inside the inflated binding.
        setSupportActionBar(toolbar)

        supportActionBar?.apply {
            // r/y read as setDisplayHomeAsUpEnabled/setTitle(resId), as the app's other toolbars read them.
            setDisplayHomeAsUpEnabled(true)
            setTitle(R.string.app_news_title)
        }

        with(binding) {
            recyclerView.tag = "app-news"
            // The ThemeBinding is registered as a lifecycle observer and receives the activity's
            // lifecycle events from here on.
            lifecycle.addObserver(themeBinding(themeables))
        }

        subscribeForNetworkState(binding.root)
        // The list and click stream are set up before the interactor, so the adapter is already
        // attached when cached news arrives.
        initAppNewsList()
        initAppNewsInteractor()
    }

    private fun initAppNewsInteractor() {
        // Each emission of cached news replaces the adapter's contents via setData on the main
        // thread.
        disposables += appNewsInteractor.observeCachedAppNews()
            .observeOn(schedulers.mainThread())
            .subscribe { setData(it) }
        // The requests fired here run only while they are subscribed for: this screen hears them.
        disposables += appNewsInteractor.subscribeForRequests()
        appNewsInteractor.fireAppNewsRequest()
    }

    private fun initAppNewsList() = with(binding.recyclerView) {
        adapter = appNewsAdapter
        layoutManager = LinearLayoutManager(this@AppNewsListActivity, RecyclerView.VERTICAL, false)
        // The RecyclerView's own size does not change with its items.
        setHasFixedSize(true)
        // Each clicked item starts the detail screen built from that item.
        disposables += appNewsClicks.subscribe {
            startActivity(AppNewsActivity.intent(this@AppNewsListActivity, it))
        }
    }

    private fun setData(appNews: List<AppNews>) {
        appNewsAdapter.updateAppNews(appNews)

        // Empty data shows the message and hides the list. Non-empty data toggles only if the
        // message is showing. For example, [] then [a, b] hides the message and shows the list,
        // and a later [c] changes no visibility.
        if (appNews.isEmpty()) {
            binding.messageBox.makeVisible()
            binding.recyclerView.makeGone()
        } else if (binding.messageBox.isVisible) {
            binding.messageBox.makeGone()
            binding.recyclerView.makeVisible()
        }
    }

    override fun onDestroy() {
        // Disposes before super, ending the cached news, request and click subscriptions together.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow arrives as android.R.id.home; finishing closes this screen.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

}
