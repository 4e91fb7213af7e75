package se.velrivik.livescore.activities.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import se.velrivik.livescore.R
import se.velrivik.livescore.ad_system.model.ForzaAdContract
import se.velrivik.livescore.domain.Searchable
import se.velrivik.livescore.screens.edit_screen.EditRouter
import se.velrivik.livescore.screens.edit_screen.NavigateTo
import se.velrivik.livescore.screens.edit_screen.search_ad.interactor.SearchAdState

/**
 * The search screen's ad row (SearchAdView, driven by SearchAdBinding). In its container: the
 * ad's section title, then one row per team,
 * competition or player the ad lists. A tapped row opens that page through the router, as the edit
 * screen's search ad rows do, and reports the ad to searchItemClicks. Any other state empties and
 * hides the container.
 */
class SearchAdViewImpl(private val container: ViewGroup, private val router: EditRouter) : SearchAdView {

    private val clicks = PublishRelay.create<ForzaAdContract>()

    override val searchItemClicks: Observable<ForzaAdContract> = clicks

    override fun consumeAdResult(searchAdState: SearchAdState) {
        container.removeAllViews()
        if (searchAdState !is SearchAdState.AdAvailable) {
            container.visibility = View.GONE
            return
        }
        val inflater = LayoutInflater.from(container.context)
        val header = inflater.inflate(R.layout.search_item, container, false)
        header.findViewById<TextView>(R.id.title).text = searchAdState.ad.sectionTitle
        container.addView(header)
        searchAdState.items.forEach { item ->
            val target = item.navigateTo() ?: return@forEach
            val row = inflater.inflate(R.layout.search_item, container, false)
            row.findViewById<TextView>(R.id.title).text = target.name
            row.setOnClickListener {
                router.show(target)
                clicks.accept(searchAdState.ad)
            }
            container.addView(row)
        }
        container.visibility = View.VISIBLE
    }

    /**
     * The page an item opens; an Empty item (an entity the ad's list did not resolve) has none.
     */
    private fun Searchable.navigateTo(): NavigateTo? = when (this) {
        is Searchable.Team -> NavigateTo.Team(id, team.name, team)
        is Searchable.Tournament -> NavigateTo.Tournament(id, tournament.name, tournament.ageGroup)
        is Searchable.Player -> NavigateTo.Player(id, player.displayName)
        Searchable.Empty -> null
    }
}
