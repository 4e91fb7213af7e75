/*
 * Shows the daily news screen. It resolves its dependencies from a Kodein container that extends
 * the nearest parent scope, inflates a layout whose root is a NewsWebView, and hands that view to
 * DailyNewsController. On each resume it rebuilds the host toolbar menu with a notification
 * toggle. The toggle's state follows observeNotificationsEnabled, and a click adds or removes
 * notifications based on the last value seen. Every Rx subscription, the controller included, is
 * collected in one CompositeDisposable released in onDestroy, while barsHolder is held only
 * between onAttach and onDetach.
 */
package se.velrivik.livescore.screens.daily_news

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.ContextWrapper
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.erased.factory2
import org.kodein.di.erased.instance
import se.velrivik.livescore.R
import se.velrivik.livescore.core.BarsHolder
import se.velrivik.livescore.core.BaseFragment
import se.velrivik.livescore.core.ToolbarAware
import se.velrivik.livescore.multiball.persistence.data_settings.PhoneServicesSettings
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.theme.AppThemeServiceProxy
import androidx.core.view.MenuItemCompat
import logging.Logger

class DailyNewsFragmentMultiball : BaseFragment() {
    /**
     * Built lazily on first access, so parentFragment and context are read at that time rather
     * than at construction. A KodeinAware parent fragment wins over the context chain.
     */
    override val kodein: Kodein = Kodein.lazy {
        val parentFragment = this@DailyNewsFragmentMultiball.parentFragment
        val context = this@DailyNewsFragmentMultiball.context
        if (parentFragment is KodeinAware) {
            extend(parentFragment.kodein)
        } else if (context != null) {
            // Walk up the context chain to the nearest Kodein container, falling back to the application
            val thisRef: Any = this@DailyNewsFragmentMultiball
            var current: Context? = context
            // Unwraps ContextWrappers until one is KodeinAware, for example a theme wrapper around
            // a KodeinAware activity is resolved in one step. A context that is not a wrapper ends
            // the walk with null.
            while (current != null && (current == thisRef || current !is KodeinAware)) {
                current = (current as? ContextWrapper)?.baseContext
            }
            val closestKodein = (current as? KodeinAware)?.kodein
                    ?: (context.applicationContext as KodeinAware).kodein
            extend(closestKodein)
        }
        importOnce(dailyNewsModule(), false)
    }
    private val appThemeServiceProxy: AppThemeServiceProxy by instance()
    private val schedulers: SchedulersFactory by instance()
    private val webViewClientFactory:((NewsWebView, () -> Unit) -> NewsWebViewClient) by factory2()
    private val dailyNewsNotificationInteractor:DailyNewsNotificationInteractor by instance()
    private val phoneServicesSettings: PhoneServicesSettings by instance()

    private val disposables = CompositeDisposable()
    /**
     * Registered in disposables so that onDestroy also releases whichever subscription it
     * currently holds.
     */
    private val notificationsSubscription = SerialDisposable().also { disposables += it }
    private var barsHolder: BarsHolder? = null
    
    /**
     * Holds the last emitted state and starts as false, so a click before the first emission calls
     * addNotifications.
     */
    private var notificationsEnabled = false
    
    private fun initToolbar(holder: ToolbarAware) {
        with(holder) {
            toolbar.setTitle(R.string.daily_news_title)
            with(holder.toolbar) {
                // Cleared before inflating because initToolbar runs on every resume, and inflating
                // again without clearing would duplicate the items.
                menu.clear()
                inflateMenu(R.menu.menu_daily_news)
                val notifItem = menu.findItem(R.id.action_daily_news_notif_toggle)
                val provider = MenuItemCompat.getActionProvider(notifItem) as DailyNewsNotificationProvider
                provider
                        .setActivity(activity)
                        .setOnClickListener {
                            toggleNotifications()
                        }
                subscribeToNotifications(provider)
                // Read once per toolbar setup, so a settings change shows up only on the next
                // resume.
                notifItem.isVisible = phoneServicesSettings.getState().isNotificationFunctionEnabled
            }
        }
    }
    
    private fun subscribeToNotifications(provider: DailyNewsNotificationProvider) {
        // Each call replaces the previous subscription; the last one is released in onDestroy.
        notificationsSubscription.set(dailyNewsNotificationInteractor
                .observeNotificationsEnabled()
                .observeOn(schedulers.mainThread())
                .subscribeBy(onError = Logger::e, onNext = {
                    notificationsEnabled = it
                    provider.setNotificationsStatus(if (notificationsEnabled) 1 else 0)
                }))
    }
    
    private fun toggleNotifications() {
        // Each click adds another disposable to the composite, and these pile up until onDestroy.
        disposables += (if (notificationsEnabled) dailyNewsNotificationInteractor.removeNotifications()
        else dailyNewsNotificationInteractor.addNotifications () ).subscribeBy(onError = Logger::e)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host that is not a BarsHolder throws here.
        barsHolder = context as? BarsHolder ?: throw IllegalStateException("Root activity must implement ToolbarAware interface")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Returns the existing view if the fragment already has one instead of inflating a new
        // layout.
        return view ?: inflater.inflate(R.layout.fragment_daily_news, container, false)
    }

    override fun onDestroy() = super.onDestroy().also {
        // After dispose, the CompositeDisposable immediately disposes anything added to it later.
        disposables.dispose()
    }

    override fun onDetach() {
        barsHolder = null
        super.onDetach()
    }

    override fun onResume() = super.onResume().also {
        // The toolbar is rebuilt on every resume so that its menu and notification subscription
        // match this fragment.
        barsHolder?.also { initToolbar(it) }
        barsHolder?.showBottomBar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout root must be a NewsWebView or this cast throws. The controller is disposed
        // with the rest in onDestroy.
        disposables += DailyNewsController(view as NewsWebView, appThemeServiceProxy, schedulers, webViewClientFactory)
    }
}
