/*
 * Sets up the team squad screen's toolbar and player list and renders each SquadState into the
 * list. Construction does all view setup and logs a view-loaded analytics event. After that,
 * callers read player clicks from actions and push states into consume.
 */
package se.velrivik.livescore.screens.entity.team.squad

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.amazon.ViewLoadedEvent
import se.velrivik.livescore.screens.entity.EntityError
import se.velrivik.livescore.screens.entity.ItemOffsetDecoration
import se.velrivik.livescore.screens.entity.R
import se.velrivik.livescore.screens.entity.databinding.TeamSquadScreenBinding
import se.velrivik.livescore.screens.entity.team.TeamAction
import se.velrivik.livescore.screens.entity.team.adapter.TeamAdapter
import se.velrivik.livescore.utils.android.ContextUtil
import se.velrivik.livescore.utils.kotlin.exhaustive
import se.velrivik.livescore.utils.recycler.animator.NoUpdateItemAnimator
import se.velrivik.livescore.utils.tracking.Value
import timber.log.Timber

class SquadView(
  viewBinding: TeamSquadScreenBinding,
  private val fragment: TeamSquadFragment,
  private val squadAdapter: TeamAdapter,
  referral: String,
  private val analyticsEngine: AnalyticsEngine
) {
  /**
   * Each click reported by the adapter becomes a PlayerClick that carries only the clicked player.
   */
  val actions = squadAdapter.getSquadPersonClicks().map<TeamAction> { TeamAction.PlayerClick(it.player) }

  init {
    viewBinding.toolbar.toolbar.let(::init)
    viewBinding.squadList.run {
      layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
      itemAnimator = NoUpdateItemAnimator()
      // Tells RecyclerView that adapter changes never resize the list itself, so it can skip a
      // full relayout on updates.
      setHasFixedSize(true)
      // no bottom offset after the last item
      addItemDecoration(ItemOffsetDecoration(context, R.dimen.c, { _, _, _ -> true }, R.dimen.b, { adapter, position, _ -> position < adapter.itemCount - 1 }))
      // Decorations run in the order they are added, so this one applies after the spacing
      // decoration above.
      addItemDecoration(SquadItemDecoration())
      adapter = squadAdapter
    }
    // Sent once per SquadView instance, tagged with the caller's referral.
    analyticsEngine.track(ViewLoadedEvent(Value.SQUAD.value, referral))
  }

  private fun init(toolbar: androidx.appcompat.widget.Toolbar) {
    toolbar.run {
      elevation = context.resources.getDimension(R.dimen.g)
      setTitle(R.string.b0)
      setNavigationIcon(ContextUtil.getResIdFromAttr(context, android.R.attr.homeAsUpIndicator))
      // Back navigation goes through the activity's back dispatcher. When the fragment has no
      // activity, the click does nothing.
      setNavigationOnClickListener { fragment.activity?.onBackPressedDispatcher?.onBackPressed() }
    }
  }

  /**
   * Content and Progress both replace the adapter's items. Error leaves the current list on screen
   * and only reports and logs the failure.
   */
  fun consume(state: SquadState) {
    when (state) {
      is SquadState.Content -> squadAdapter.updateItems(state.allSquad)
      is SquadState.Progress -> squadAdapter.updateItems(state.items)
      is SquadState.Error -> {
        analyticsEngine.track(EntityError(state.error, "SquadState.Error"))
        Timber.d("consumeSquad: ${state.error}")
      }
    }.exhaustive
  }
}
