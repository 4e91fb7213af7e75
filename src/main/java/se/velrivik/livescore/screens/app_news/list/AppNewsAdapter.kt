/*
 * Feeds a RecyclerView with AppNews items by routing view creation, binding and view types through
 * a themeable delegate manager. In init, the adapter registers an AppNewsDelegate built with the
 * context's layout inflater. That delegate's row clicks are pushed into a relay and exposed as an
 * observable. A new theme with a different identifier goes to the manager and triggers a full
 * rebind.
 */
package se.velrivik.livescore.screens.app_news.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable

import logging.Logger

import se.velrivik.livescore.domain.AppNews
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.theme.Themeable
import se.velrivik.livescore.theme.ThemeableAdapterDelegateManager
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegateManager
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class AppNewsAdapter(
    delegateManagerDelegate: AdapterDelegateManager<AppNews>,
    context: Context,
    appTheme: AppTheme
) :
    RecyclerView.Adapter<DelegateViewHolder>(),
    Themeable {

    private var theme = appTheme

    private val delegateManager = ThemeableAdapterDelegateManager(delegateManagerDelegate)
    /**
     * The adapter's own list: updateAppNews copies items in, so later changes to the caller's list
     * do not change the rows.
     */
    private val appNews = mutableListOf<AppNews>()
    /**
     * A PublishRelay never terminates, so clicks keep flowing for the adapter's lifetime.
     * Subscribers see only clicks made after they subscribe.
     */
    private val appNewsClicks = PublishRelay.create<AppNews>()

    /**
     * Clears, refills and then rebinds everything, so an empty list leaves zero rows.
     */
    fun updateAppNews(appNews: List<AppNews>){
        this.appNews.clear()
        this.appNews.addAll(appNews)
        notifyDataSetChanged()
    }

    init {
        val systemService = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
        val layoutInflater = systemService as LayoutInflater
        // The delegate gets the theme current at construction, and its callback forwards each
        // clicked item into the relay.
        delegateManager.registerViewItem(AppNewsDelegate(layoutInflater, theme) {
            appNewsClicks.accept(it)
        })
    }

    override fun consumeTheme(theme: AppTheme) {
        // Comparing identifiers skips the full rebind when a theme with the same identifier is
        // delivered again.
        if (this.theme.identifier != theme.identifier) {
            this.theme = theme
            delegateManager.consumeTheme(theme)
            notifyDataSetChanged()
            Logger.log("Theme is changed. NotifyDataSetChanged is called.")
        }
    }

    override fun onBindViewHolder(holder: DelegateViewHolder, position: Int) {
        delegateManager.onBindViewHolder(holder, appNews[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = delegateManager.onCreateViewHolder(parent, viewType)

    override val canBeAsync: Boolean
        get() = true

    override fun getItemCount() = appNews.size

    /**
     * The RecyclerView item id is the news id widened to Long.
     */
    override fun getItemId(position: Int) = appNews[position].id.toLong()

    override fun getItemViewType(position: Int) = delegateManager.getItemViewType(appNews[position])

    fun itemClicks(): Observable<AppNews> {
        // hide() returns a plain Observable, so callers can listen but cannot push clicks
        // themselves.
        return appNewsClicks.hide()
    }

}
