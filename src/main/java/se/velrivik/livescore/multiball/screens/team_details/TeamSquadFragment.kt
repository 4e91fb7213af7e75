/*
 * Shows a team's squad in a SquadCard, taking the squad list from the hosting TeamDetailsActivity.
 * The Kodein container is built lazily from the parent fragment's container or the nearest
 * KodeinAware context. It supplies the image loader and navigation factory that onCreateView hands
 * to the card. onCreateView must run before setData, since setData uses the lateinit spinner and
 * card views.
 */
package se.velrivik.livescore.multiball.screens.team_details

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.intercom.android.sdk.fcm.R
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.instance
import se.velrivik.livescore.activities.NotifiableListFragment
import se.velrivik.livescore.core.NavigationIntentFactory
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.multiball.screens.team_details.view.SquadCard
import se.velrivik.livescore.multiball.screens.team_details.view.SquadFeedItem

class TeamSquadFragment : NotifiableListFragment(), KodeinAware {
    /**
     * Prefers a KodeinAware parent fragment; otherwise unwraps ContextWrapper base contexts until
     * one is KodeinAware, falling back to the application's container when none is found. With
     * neither a parent fragment nor a context, nothing is extended.
     */
    override val kodein: Kodein = Kodein.lazy(false) {
        val parentFragment = parentFragment
        val context = context
        when {
            parentFragment != null && parentFragment is KodeinAware -> extend(parentFragment.kodein)
            context != null -> {
                // Walk up the context chain to the closest KodeinAware, falling back to the application
                var current: Context? = context
                while (current != null && (current.equals(this@TeamSquadFragment) || current !is KodeinAware)) {
                    current = (current as? ContextWrapper)?.baseContext
                }
                extend((current as? KodeinAware)?.kodein ?: (context.applicationContext as KodeinAware).kodein)
            }
        }
    }

    private val imageLoader: ImageLoader by instance()
    private val navigationIntentFactory: NavigationIntentFactory by instance()
    private lateinit var loadingSpinner: View
    private lateinit var squadCard: SquadCard

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.team_components_team_squad_fragment, container, false)
        loadingSpinner = view.findViewById(R.id.loader)
        view.findViewById<View>(R.id.scroll_view).visibility = View.VISIBLE
        squadCard = view.findViewById(R.id.squad_card)
        squadCard.imageLoader = imageLoader
        squadCard.navigationIntentFactory = navigationIntentFactory
        return view
    }

    override fun setData() {
        loadingSpinner.visibility = View.GONE
        // The host activity must be a TeamDetailsActivity; any other host makes this cast throw
        // ClassCastException.
        val squad = (requireActivity() as TeamDetailsActivity).squad
        // The spinner is already hidden at this point, so an empty squad leaves the card without
        // data.
        if (squad.isEmpty()) {
            return
        }
        squadCard.setData(SquadFeedItem(squad))
    }
}
