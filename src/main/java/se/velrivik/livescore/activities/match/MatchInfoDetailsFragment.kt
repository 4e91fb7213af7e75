/*
 * Base for the tabs of a match screen whose parent fragment is a MatchInfo. It builds a Kodein
 * container that extends the parent fragment's container or the nearest KodeinAware context's,
 * then lazily injects preferences, schedulers and feature flags from it. Pull-to-refresh runs
 * matchInfo.refresh() on the io scheduler and clears the spinner on the main thread. Each refresh
 * subscription is kept in a CompositeDisposable that is disposed in onDestroy.
 */
package se.velrivik.livescore.activities.match

import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences
import android.os.Bundle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import logging.Logger
import org.kodein.di.AnyKodeinContext
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinContext
import org.kodein.di.KodeinTrigger
import org.kodein.di.erased.instance
import se.velrivik.livescore.R
import se.velrivik.livescore.activities.MatchInfo
import se.velrivik.livescore.activities.NotifiableListFragment
import se.velrivik.livescore.features.local.Features
import se.velrivik.livescore.features.remote.RemoteFeatures
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.utils.kotlin.unsafeLazy
import se.velrivik.livescore.utils.uikit.models.MatchBundle

abstract class MatchInfoDetailsFragment : NotifiableListFragment(), KodeinAware {

    override val kodeinTrigger: KodeinTrigger?
        get() = null

    /**
     * The view exists by this point, so the lazy swipeRefreshLayout lookup finds it. If the layout
     * has no swipe_refresh_layout, no refresh listener is set.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        swipeRefreshLayout?.run {
            // Pull-to-refresh starts only once the tab's list (if it has one) is at its top.
            setOnChildScrollUpCallback { _, _ -> listView?.canScrollVertically(-1) == true }
            setOnRefreshListener {
                isRefreshing = true
                // fromCallable keeps refresh() off the main thread, and both the success and error
                // branches reset isRefreshing so the spinner cannot stay on.
                Completable.fromCallable { matchInfo.refresh() }
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.mainThread())
                    .subscribe(
                        { isRefreshing = false },
                        { throwable ->
                            isRefreshing = false
                            Logger.logException(throwable)
                        }
                    ).run { disposables += this }
            }
        }
    }

    /**
     * Created with the fragment, so it exists before any refresh adds to it. Once disposed,
     * anything added later is disposed at once.
     */
    protected val disposables = CompositeDisposable()

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    // Inherits bindings from the parent fragment, else from the closest KodeinAware context
    override val kodein: Kodein = Kodein.lazy(allowSilentOverride = false) {
        // This block runs on first injection, not at construction, so parentFragment and context
        // are read at that point.
        val parent = parentFragment
        val context = context
        if (parent != null && parent is KodeinAware) {
            extend((parent as KodeinAware).kodein)
        } else if (context != null) {
            var ctx: Context? = context
            // Walks down the ContextWrapper chain, skipping this fragment and any context that
            // isn't KodeinAware. For example, a wrapper around a KodeinAware activity resolves to
            // the activity.
            while (ctx != null && (ctx.equals(this@MatchInfoDetailsFragment) || ctx !is KodeinAware)) {
                ctx = (ctx as? ContextWrapper)?.baseContext
            }
            // If the walk finds nothing, the application context is cast to KodeinAware, and that
            // cast throws if it isn't KodeinAware.
            extend((ctx as? KodeinAware)?.kodein ?: (context.applicationContext as KodeinAware).kodein)
        }
        val modules = emptyArray<Kodein.Module>()
        modules.forEach { importOnce(it, false) }
    }

    override val kodeinContext: KodeinContext<*> get() = AnyKodeinContext

    /**
     * Null when there are no arguments or nothing is stored under this key.
     */
    val matchBundle: MatchBundle? by lazy {
        arguments?.getParcelable<MatchBundle>("intent_open_match_object")
    }

    /**
     * Resolved through kodein on first access, which needs a parent fragment or context to be
     * available by then.
     */
    protected val settings: SharedPreferences by instance("preferences")

    protected val schedulers: SchedulersFactory by instance()

    protected val features: Features by instance()

    protected val remoteFeatures: RemoteFeatures by instance()

    protected var hasContent = false

    /** The web ad in the tab's header (the lineup tab's pitch), when the tab shows one. */
    @JvmField
    protected var matchAdController: se.velrivik.livescore.ads.controllers.MatchAdController<*>? = null

    /**
     * Throws if there is no parent fragment or it is not a MatchInfo.
     */
    val matchInfo: MatchInfo
        get() = parentFragment as MatchInfo

    override fun setData() {}

    /**
     * unsafeLazy caches the first result, so reading this before the view exists would keep null
     * for good.
     */
    protected val swipeRefreshLayout: SwipeRefreshLayout? by unsafeLazy {
        view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
    }
}
