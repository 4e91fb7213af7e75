/*
 * Extends the followed-team adapter by grouping teams into two titled sections. The result is
 * submitted as one flat list of headers and team rows.
 */
package se.velrivik.livescore.startup_guide.ui.adapters

import android.content.Context

import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.screens.startup_guide.R
import se.velrivik.livescore.startup_guide.data.model.FollowButtonConfig
import se.velrivik.livescore.startup_guide.ui.adapters.delegates.FollowedItem
import se.velrivik.livescore.startup_guide.ui.adapters.delegates.FollowedItem.Header
import se.velrivik.livescore.startup_guide.ui.adapters.delegates.FollowedItem.Team
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegateManager

class PopularTeamAdapter(
    context: Context,
    followButtonConfig: FollowButtonConfig,
    imageLoader: ImageLoader,
    delegateManager: AdapterDelegateManager<FollowedItem>,
) : FollowedTeamAdapter(context, followButtonConfig, imageLoader, delegateManager) {

  /**
   * Keep copies of the most recently supplied lists. The list built below reads the parameters,
   * which hold the same contents.
   */
  private val menTeams = mutableListOf<Team>()
  private val womenTeams = mutableListOf<Team>()

  fun updateTeams(menTeams: List<Team>, womenTeams: List<Team>) {
    this.menTeams.clear()
    this.menTeams += menTeams
    this.womenTeams.clear()
    this.womenTeams += womenTeams
    updateItems(
        buildList<FollowedItem> {
          // A section and its header are added only when that section has teams. For example, 3
          // men's teams and 0 women's teams give [Header(b), t1, t2, t3], and two empty inputs
          // submit an empty list.
          if (menTeams.isNotEmpty()) {
            add(Header(R.string.b))
            addAll(menTeams)
          }
          if (womenTeams.isNotEmpty()) {
            add(Header(R.string.c))
            addAll(womenTeams)
          }
        }
    )
  }
}
