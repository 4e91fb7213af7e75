/*
 * Shows a checklist of teams for the World Cup setup step and passes the teams the user picks to
 * the hosting activity. In onCreate, three team lists are read from the activity's intent and the
 * rows are built, with suggested teams first (checked) and then every available team. A team can
 * appear in both sections, so checking either row checks both. The options menu adds a select-all
 * toggle, and every selection, bulk toggle, screen show and finish is reported through
 * amazonService tracking calls. Pressing the finish button sends the distinct checked teams to the
 * activity.
 */
package se.velrivik.livescore.activities.setup

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.Toast
import se.velrivik.livescore.R
import se.velrivik.livescore.actionbar.SelectAllToggleProvider
import se.velrivik.livescore.activities.FixedListFragment
import se.velrivik.livescore.misc.Util
import se.velrivik.livescore.model.remote.Team
import se.velrivik.livescore.view.ForzaTextView

class WorldCupTeamsFragment : FixedListFragment() {
    /**
     * Constant passed as the first argument of every tracking call in this fragment.
     */
    private val worldCupMode = true
    /**
     * Stays null until onCreateOptionsMenu runs, so the item listener's safe call skips the toggle
     * update before the menu exists.
     */
    private var selectAllToggle: SelectAllToggleProvider? = null
    private var suggestedTeams: List<Team> = emptyList()
    private var followedTeams: List<Team> = emptyList()
    private var availableTeams: List<Team> = emptyList()

    companion object {

    }

    /**
     * Joins team ids for tracking, e.g. teams with ids 3 and 7 give "3,7".
     */
    private fun toIdCsv(list: List<Team>): String {
        return list.joinToString(separator = ",") {
            it.id.toString()
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setHasOptionsMenu(true)

        // Setup only happens while the fragment is attached to an activity.
        activity?.also { activity ->
            suggestedTeams = activity.intent.getSerializableExtra("suggested_teams")
                ?.let { it as? List<*> }?.filterIsInstance<Team>() ?: emptyList()

            followedTeams = activity.intent.getSerializableExtra("followed_teams")
                ?.let { it as? List<*> }?.filterIsInstance<Team>() ?: emptyList()

            availableTeams = activity.intent.getSerializableExtra("available_teams")
                ?.let { it as? List<*> }?.filterIsInstance<Team>() ?: emptyList()

            val worldCupTeamsAdapter = SetupWorldCupTeamsAdapter(activity as Context)
            // The Boolean in each pair marks the section: true for a suggested row, false for a
            // row in the full list.
            val suggestedPairs: List<Pair<Team, Boolean>> = suggestedTeams.map { Pair(first = it, second = true) }
            val availablePairs: List<Pair<Team, Boolean>> = availableTeams.map { Pair(first = it, second = false) }

            // Suggested rows come first, so positions below suggestedTeams.size form the suggested
            // section, which logTeamSelection relies on.
            worldCupTeamsAdapter.setData(suggestedPairs + availablePairs)
            worldCupTeamsAdapter.setItemsChecked(suggestedPairs, true)
            // Suggested teams also appear in the full list; check those entries too
            worldCupTeamsAdapter.setItemsChecked(availablePairs.filter { suggestedTeams.contains(it.first) }, true)

            listAdapter = worldCupTeamsAdapter

            (listAdapter as SetupWorldCupTeamsAdapter).setOnItemCheckedListener { item, checked ->
                applyTeamSelection(item, checked)
                // This runs after both rows of the team are synced, so the toggle reflects the
                // final checked state.
                selectAllToggle?.setAllSelected((listAdapter as SetupWorldCupTeamsAdapter).areAllChecked())

                if (checked) {
                    showToast(activity, item)
                }

                // Position in the combined list, which logTeamSelection splits back into a section
                // and an index.
                val position = (listAdapter as SetupWorldCupTeamsAdapter).getPosition(item)
                logTeamSelection(item.first, checked, position)
            }

            val buttonFinish = activity.findViewById<ForzaTextView?>(R.id.button_finish)
            buttonFinish?.setOnClickListener {
                submitSelectedTeams()
            }
        }
    }

    /**
     * Matches on the team rather than the whole pair, so the suggested row and the full-list row
     * of the same team change together.
     */
    private fun applyTeamSelection(pair: Pair<Team, Boolean>, selected: Boolean) {
        val adapter: SetupWorldCupTeamsAdapter = listAdapter as SetupWorldCupTeamsAdapter
        val relevantSet = adapter.data.filter { it.first == pair.first }
        adapter.setItemsChecked(relevantSet, selected)
    }

    private fun showToast(activity: FragmentActivity, pair: Pair<Team, Boolean>): Toast {
        // Uses the team's tagline if it has one, otherwise a formatted string containing the team
        // name.
        val text = pair.first.tagline ?: activity.getString(R.string.forza_x, pair.first.name)
        val toast = Toast.makeText(activity, text, Toast.LENGTH_SHORT)
        toast.show()
        return toast
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // A team that is both followed and suggested appears once in the third argument because of
        // distinct.
        amazonService.trackTeamSetupShown(
            worldCupMode,
            toIdCsv(suggestedTeams),
            toIdCsv((followedTeams + suggestedTeams).distinct()),
            toIdCsv(availableTeams)
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu must be inflated before findItem can locate the select-all item.
        inflater.inflate(R.menu.setup_menu, menu);
        super.onCreateOptionsMenu(menu, inflater)

        val selectAllToggleMenuItem = Util.getActionProvider(menu.findItem(R.id.select_all_action)) as SelectAllToggleProvider
        selectAllToggleMenuItem.setActivity(requireActivity());
        // Starts the toggle from the adapter's current state, e.g. all checked when every
        // suggested team was also every available team.
        selectAllToggleMenuItem.setAllSelected((listAdapter as SetupWorldCupTeamsAdapter).areAllChecked());
        selectAllToggleMenuItem.setOnClickListener(View.OnClickListener {
            toggleAllTeams()
        })

        selectAllToggle = selectAllToggleMenuItem;
    }

    private fun toggleAllTeams() {
        selectAllToggle?.toggleSelectAll()

        val adapter = listAdapter as SetupWorldCupTeamsAdapter

        // Read before any row changes. If all rows are checked, every row is unchecked; if none or
        // only some are checked, every row is checked.
        val wasAllSelected = adapter.areAllChecked();
        for (team in adapter.data) {
            adapter.setItemChecked(team, !wasAllSelected);
        }

        if (wasAllSelected) {
            amazonService.trackAllTeamsDeselected(worldCupMode, toIdCsv(availableTeams))
        } else {
            amazonService.trackAllTeamsSelected(worldCupMode, toIdCsv(availableTeams))
        }
    }

    private fun submitSelectedTeams() {
        var adapter = listAdapter as SetupWorldCupTeamsAdapter
        // distinct removes the second copy of a team that is checked in both sections.
        var selected = adapter.selectedItems.map { it.first }.distinct()

        amazonService.trackTeamSetupCompleted(
            worldCupMode,
            toIdCsv(selected),
            toIdCsv(followedTeams),
            toIdCsv(suggestedTeams),
            toIdCsv(availableTeams)
        )

        (activity as SetupActivityWorldCup).onCompleteGuide(selected)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun logTeamSelection(team: Team, selected: Boolean, listIndex: Int) {
        // Position within the suggested list, or within the full list after it
        val cumulativeIndex: Int = if (listIndex < suggestedTeams.size) {
            listIndex
        } else {
            // With 3 suggested teams, position 5 gives "All" and index 2, and position 1 gives
            // "Suggested" and index 1.
            listIndex - suggestedTeams.size
        }

        val listName: String = when {
            listIndex < suggestedTeams.size -> "Suggested"
            else -> "All"
        }

        // Membership is checked against the lists, not the row's section, so tapping a suggested
        // team in the full list still reports it as suggested.
        val isSuggested: Boolean = suggestedTeams.contains(team)
        val isFollowed: Boolean = followedTeams.contains(team)

        when {
            selected -> amazonService.trackTeamSelected(
                worldCupMode,
                isSuggested,
                isFollowed,
                isSuggested || isFollowed,
                listName,
                team.id.toString(),
                cumulativeIndex
            )
            else -> amazonService.trackTeamDeselected(
                worldCupMode,
                isSuggested,
                isFollowed,
                isSuggested || isFollowed,
                listName,
                team.id.toString(),
                cumulativeIndex
            )
        }
    }
}
