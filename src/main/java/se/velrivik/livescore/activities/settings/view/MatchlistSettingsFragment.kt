/*
 * Backs the match list settings screen, which has two switches: one for postponed matches, set up
 * only when a remote feature flag is on, and one for the followed-teams section. Each switch takes
 * its starting state from CalendarRepository, writes every change back to it, and then sets the
 * new state on the button. Setup runs in onActivityCreated because both switches are found through
 * the fragment's inflated view.
 */
package se.velrivik.livescore.activities.settings.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.kodein.di.generic.instance
import se.velrivik.livescore.R
import se.velrivik.livescore.multiball.persistence.calendar_settings.CalendarRepository
import se.velrivik.livescore.utils.android.makeVisible
import se.velrivik.livescore.view.SettingsSwitchButton
import timber.log.Timber

class MatchlistSettingsFragment : SettingsChildFragment() {

    private val calendarRepository: CalendarRepository by instance()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.activity_matchlist_settings, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // When the flag is off, this code never wires the postponed switch or makes it visible.
        if (remoteFeatures.enableShowPostponedMatchesSetting.value) {
            setUpPostponedMatchesToggle()
        }

        setUpShowTeamSectionToggle()
    }

    /**
     * Returns the stored flag only while the remote feature is enabled, and true otherwise.
     */
    private fun isShowPostponedMatchesInMatchList(): Boolean =
        if (remoteFeatures.enableShowPostponedMatchesSetting.value)
            calendarRepository.getShowPostponedMatchesFlag()
        else true


    private fun setShowFollowedTeamSectionInMatchList(show : Boolean) {
        Timber.d("setShowAllFollowedTeamsFlag: $show.")
        calendarRepository.setShowAllFollowedTeamsFlag(show)
        // Tracking records the new value as "1" for shown and "0" for hidden.
        SettingsTracker.recordChangeSetting("Show Favorite Teams Section", if (show) "1" else "0")
    }

    private fun setUpPostponedMatchesToggle() {
        // This needs the view from onCreateView, because a null view or a missing id makes the
        // non-null cast throw.
        val toggle = view?.findViewById<View>(R.id.show_postponed_matches_selection_switch) as SettingsSwitchButton
        toggle.setCheckedState(isShowPostponedMatchesInMatchList())
        toggle.setOnCheckedChangeListener { _, isChecked ->
            calendarRepository.setShowPostponedMatchesFlag(isChecked)
            // The state is set on the button only after the repository has stored it.
            toggle.setCheckedState(isChecked)
        }
        toggle.makeVisible()
    }

    private fun setUpShowTeamSectionToggle() {
        val toggle = view?.findViewById<View>(R.id.show_team_section_switch) as SettingsSwitchButton
        toggle.setCheckedState(calendarRepository.getShowAllFollowedTeamsFlag())
        toggle.setOnCheckedChangeListener { _, isChecked ->
            setShowFollowedTeamSectionInMatchList(isChecked)
            toggle.setCheckedState(isChecked)
        }
    }
}
