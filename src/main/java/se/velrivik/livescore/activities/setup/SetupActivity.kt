/*
 * Runs a six-step startup guide in which the user picks leagues, teams and notification settings,
 * with one fragment per step, then saves the choices and opens the next screen. The selections and
 * the current step live in StartupGuideViewModel, which onCreate fills from the launching intent's
 * extras before anything else reads them. The first fragment appears only once the theme has
 * loaded. goToNextStep and goToPreviousStep then swap fragments and update the step indicator and
 * title. After the last step, the followed competitions and teams are written on the IO
 * dispatcher, and the result returns to the main thread to either open the next screen or show an
 * error.
 */
package se.velrivik.livescore.activities.setup

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.PixelFormat
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment

import java.util.HashMap
import java.util.HashSet

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.instance

import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.LifecycleAwareJob
import se.velrivik.livescore.R
import se.velrivik.livescore.actionbar.SelectAllToggleProvider
import se.velrivik.livescore.activities.LsFragmentActivity
import se.velrivik.livescore.activities.settings.SelectAllHeaderButton
import se.velrivik.livescore.common.SelectAllHeaderListFragment
import se.velrivik.livescore.features.toggle.Features
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament
import se.velrivik.livescore.misc.Util
import se.velrivik.livescore.model.remote.old_entities.Country
import se.velrivik.livescore.remote.TeamsAndPreselectedHolder
import se.velrivik.livescore.remote.TournamentsAndPreselectedHolder
import se.velrivik.livescore.screens.main.MainActivity
import se.velrivik.livescore.screens.navigation.NavigationActivity
import se.velrivik.livescore.theme.ForzaTheme
import se.velrivik.livescore.utils.di.getLazyKodein
import se.velrivik.livescore.utils.uikit.models.ForzaChallengeMetaInfo
import se.velrivik.livescore.view.ForzaTextView

class SetupActivity : LsFragmentActivity(R.layout.setup), SetupView, SelectAllHeaderButton, KodeinAware {

    companion object {
        var topTournamentName: String? = null
    }

    /**
     * The features and viewModel below are resolved lazily from this container, which is built
     * from setupModule().
     */
    override val kodein: Kodein = getLazyKodein(setupModule())

    private val features by instance<Features>()
    private val viewModel by instance<StartupGuideViewModel>()

    /**
     * The order here defines the step indices: viewModel.currentStep indexes this list, and the
     * step indicator is sized from it.
     */
    private val steps = arrayListOf(
        Step(NationalLeaguesFragment::class.java, R.string.national),
        Step(PopularLeaguesFragment::class.java, R.string.popular_leagues),
        Step(InternationalLeaguesFragment::class.java, R.string.international),
        Step(LocalTeamsFragment::class.java, R.string.local_teams),
        Step(PopularTeamsFragment::class.java, R.string.popular_teams),
        Step(NotificationFragment::class.java, R.string.notifications)
    )

    /**
     * completeGuide launches its coroutine with this job in its context, so the save runs as this
     * job's child.
     */
    private val job = LifecycleAwareJob(lifecycle)

    private var selectAllButton: SelectAllToggleProvider? = null
    private var currentFragment: SelectAllHeaderListFragment<*, * > ? = null

    /**
     * Any Exception from either save, or from opening the next screen, ends in
     * showCompleteGuideError on the main thread. The counts returned by the persist methods are
     * not used here.
     */
    private fun completeGuide(): Job {
        return GlobalScope.launch(job + Dispatchers.Main) {
            try {
                withContext(Dispatchers.IO) {
                    persistFollowedCompetitions()
                    persistSelectedTeams()
                }
                completeGuideSuccess()
            } catch (e: Exception) {
                showCompleteGuideError()
            }
        }
    }

    private fun dismissProgressAndOpenMainActivity() {
        dismissProgressDialog()
        val intent = Intent(this, MainActivity::class.java)
        // Passes the caller's challenge flag on, defaulting to false when it is absent.
        intent.putExtra("forza_challenge_available", this.intent.getBooleanExtra("forza_challenge_available", false))
        startActivity(intent)
        finish()
    }

    private fun dismissProgressAndOpenNavigationActivity() {
        dismissProgressDialog()
        // The later main screen's intent takes whether it opens from the startup guide (it does).
        startActivity(NavigationActivity.intent(this, true))
        finish()
    }

    private fun initViewModel() {
        // These casts are non-null, so a missing or wrongly typed extra throws here. The launcher
        // must supply all eight extras.
        viewModel.country = intent.getSerializableExtra("country") as Country
        viewModel.nationalLeaguesHolder = intent.getSerializableExtra("national_leagues") as TournamentsAndPreselectedHolder
        viewModel.leagueCupAssociations = intent.getSerializableExtra("leagues_cups_associations") as HashMap<Long, Collection<Long>>
        viewModel.internationalLeagues = intent.getSerializableExtra("international_leagues") as TournamentsAndPreselectedHolder
        viewModel.popularLeagues = intent.getSerializableExtra("popular_leagues") as TournamentsAndPreselectedHolder
        viewModel.nationalTeams = intent.getSerializableExtra("national_teams") as TeamsAndPreselectedHolder
        viewModel.localTeams = intent.getSerializableExtra("local_teams") as TeamsAndPreselectedHolder
        viewModel.popularTeams = intent.getSerializableExtra("popular_teams") as TeamsAndPreselectedHolder
    }

    private fun onClickNext() {
        viewModel.lastButtonPressedWasNext = true
        goToNextStep()
    }

    private fun onStepChanged(step: Int, fragment: Fragment) {
        // Each step change hides the no-leagues text. The cast below requires every class in steps
        // to extend SelectAllHeaderListFragment.
        findViewById<ForzaTextView>(R.id.no_leagues_text).visibility = View.GONE
        currentFragment = fragment as SelectAllHeaderListFragment<*, * >
        setTitle(steps[step].titleResourceId)
    }

    // Cups associated with a selected league are followed along with it, using the league's world rank
    private fun persistFollowedCompetitions(): Int {
        val competitions = (this.application as ForzaApplication).uniqueTournamentService
        // Selected leagues and their associated cups are collected into a set before one save
        // call. For example, league 10 with rank 5 and associations [20, 21] yields 10, cup 20 and
        // cup 21, all with rank 5, so the method returns 3. Leagues without a map entry add
        // nothing.
        val tournaments = HashSet<UniqueTournament>()
        tournaments.addAll(viewModel.selectedTournaments)
        viewModel.selectedTournaments.forEach {
            viewModel.leagueCupAssociations[it.id]?.map { id ->
                val cup = UniqueTournament()
                cup.id = id
                cup.worldRank = it.worldRank
                cup
            }?.map { cup ->
                tournaments.add(cup)
            }
        }
        competitions.saveUniqueTournaments(tournaments)
        return tournaments.size
    }

    private fun persistSelectedTeams(): IntArray {
        // Local teams come first, then popular teams. The returned array holds local, popular and
        // combined counts; for example, 2 local and 3 popular give [2, 3, 5].
        val teams = viewModel.selectedLocalTeams.toList() + viewModel.selectedPopularTeams.toList()
        forzaApplication.teamService.saveFollowedTeams(teams)
        return intArrayOf(Util.sizeOf(viewModel.selectedLocalTeams), Util.sizeOf(viewModel.selectedPopularTeams), teams.size)
    }

    private fun setContentFragment(stepIndex: Int) {
        val step = steps[stepIndex]
        val fragment: Fragment = try {
            // Each step fragment is created reflectively through its no-argument constructor, and
            // any failure is rethrown unchecked.
            step.cls.newInstance() as Fragment
        } catch (e: Throwable) {
            throw RuntimeException(e)
        }
        val fragmentManager = supportFragmentManager
        val ft = fragmentManager.beginTransaction()
        ft.replace(R.id.content, fragment)
        // This commits even if the activity state has already been saved, which accepts that the
        // swap may be lost on restore.
        ft.commitAllowingStateLoss()
        onStepChanged(stepIndex, fragment)
    }

    override fun completeGuideSuccess() {
        setNavigationEnabled(true)
        // The feature flag chooses which screen follows the guide.
        if (features.multiballRefactoring.value) dismissProgressAndOpenNavigationActivity()
        else dismissProgressAndOpenMainActivity()
    }

    override fun getCurrentTheme(): ForzaTheme {
        return currentTheme
    }

    fun goToNextStep() {
        // With six steps, Next from index 4 shows index 5. At index 5, 5 + 1 is not below 6, so
        // the guide completes instead.
        if (viewModel.currentStep + 1 < steps.size) {
            viewModel.currentStep++
            findViewById<SetupStepIndicator>(R.id.step_indicator).setStep(viewModel.currentStep)
            setContentFragment(viewModel.currentStep)
        } else {
            // Next is disabled so a second tap cannot start another save. Both the success and
            // error paths re-enable it.
            findViewById<TextView>(R.id.button_next).isClickable = false
            completeGuide()
        }
    }

    fun goToPreviousStep() {
        // At step 0 this does nothing.
        if (viewModel.currentStep - 1 >= 0) {
            viewModel.currentStep--
            findViewById<SetupStepIndicator>(R.id.step_indicator).setStep(viewModel.currentStep)
            setContentFragment(viewModel.currentStep)
        }
    }

    override fun onAttachedToWindow() {
        // The window's pixel format is set before the superclass handles the attach.
        window.setFormat(PixelFormat.RGBA_8888)
        super.onAttachedToWindow()
    }

    override fun onCreate(savedInstanceState: Bundle ? ) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // The view model is filled from the intent before onAttach hands it this view.
        initViewModel()
        findViewById<ForzaTextView>(R.id.button_next).setOnClickListener { onClickNext() }
        findViewById<SetupStepIndicator>(R.id.step_indicator).updateSteps(steps.size)
        viewModel.onAttach(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.setup_menu, menu)
        val selectAllItem = menu.findItem(R.id.select_all_action)
        // The menu's action provider must be a SelectAllToggleProvider, or this cast throws.
        selectAllButton = Util.getActionProvider(selectAllItem) as SelectAllToggleProvider
        selectAllButton?.setActivity(this)
        selectAllButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The toggle flips its own state first, then the visible step's fragment applies
                // select-all to its list.
                selectAllButton?.toggleSelectAll()
                currentFragment?.onClickSelectAll()
            }
        })

        return true
    }

    override fun onThemeLoaded(theme: ForzaTheme) {
        super.onThemeLoaded(theme)
        findViewById<SetupStepIndicator>(R.id.step_indicator).updateTheme(theme)
        // The first fragment is created here rather than in onCreate, at the step held by the view
        // model, once the theme is available to the indicator.
        setContentFragment(viewModel.currentStep)
    }

    override fun selectSelectAllButton(areAllItemsChecked: Boolean) {
        // Keeps the toggle in line with whether every item in the current list is checked.
        selectAllButton?.setAllSelected(areAllItemsChecked)
    }

    fun setNavigationEnabled(enabled: Boolean) {
        findViewById<TextView>(R.id.button_next).isClickable = enabled
    }

    override fun setTitle(resId: Int) {
        title = getString(resId)
    }

    override fun showCompleteGuideError() {
        setNavigationEnabled(true)
        dismissProgressDialog()
        // Next is re-enabled so the user can retry after the connection error.
        showSnackbarLong(R.string.canxt_establish_a_connection_to_our)
    }

    override fun showSelectAllButton(visible: Boolean) {
        selectAllButton?.setVisible(visible)
    }

    /**
     * This screen reports no page views.
     */
    override fun shouldTrackPageView(): Boolean = false
}
