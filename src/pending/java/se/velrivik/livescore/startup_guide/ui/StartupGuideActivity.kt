/*
 * Hosts the startup guide's navigation graph and drives its custom toolbar and loading dialog from
 * two sources. Each destination change rewrites the toolbar title, the forward label and the click
 * handlers. The view model's loading-state stream shows or hides the loading dialog, pushes
 * navigation, pops the back stack or closes the activity. A Kodein container extends the nearest
 * KodeinAware context with the guide module, and the view model is resolved from it.
 */
package se.velrivik.livescore.startup_guide.ui

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.erased.instance
import se.velrivik.livescore.core.BaseActivity
import se.velrivik.livescore.screens.startup_guide.R
import se.velrivik.livescore.startup_guide.data.model.ErrorState
import se.velrivik.livescore.startup_guide.data.model.State
import se.velrivik.livescore.startup_guide.data.model.ToolbarState
import se.velrivik.livescore.startup_guide.di.startupGuideModule
import se.velrivik.livescore.startup_guide.utils.LoadingView
import se.velrivik.livescore.utils.uikit.R as UiKitR
import timber.log.Timber

class StartupGuideActivity : BaseActivity() {
    /**
     * Resolved lazily from the kodein container below, so first use must come after onCreate has a
     * working context.
     */
    private val viewModel: StartupGuideViewModel by instance()
    private lateinit var toolbar: Toolbar
    private lateinit var tvTitle: TextView
    private lateinit var tvForward: TextView
    private lateinit var navController: NavController
    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var loadingView: LoadingView
    /**
     * Emits Finish when the forward label is tapped on the notifications screen; this activity
     * never subscribes to it itself.
     */
    val toolbarState: PublishSubject<ToolbarState> = PublishSubject.create()
    /**
     * Holds the loading-state subscription made in onCreate and is disposed in onDestroy.
     */
    private val disposable = CompositeDisposable()

    override val kodein: Kodein = Kodein.lazy {
        // Extends the closest enclosing KodeinAware context, falling back to the application
        val context: Context = this@StartupGuideActivity
        var current: Context? = context
        // Walks the ContextWrapper baseContext chain, skipping the activity itself, and stops at
        // the first other KodeinAware context or at null once a context is not a wrapper.
        while (current != null && (current == context || current !is KodeinAware)) {
            current = (current as? ContextWrapper)?.baseContext
        }
        // When the walk ends at null, the application context is cast instead, so the application
        // must implement KodeinAware or this throws.
        val parentKodein = ((current as? KodeinAware) ?: (context.applicationContext as KodeinAware)).kodein

        extend(parentKodein)
        importOnce(this@StartupGuideActivity.startupGuideModule())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_startup_guide)

        // Must follow setContentView, because the nav host fragment lives in that layout.
        navController = findNavController(R.id.myNavHostFragment)

        toolbar = findViewById(R.id.toolbar)
        tvTitle = toolbar.findViewById(R.id.toolbarTitle)
        tvForward = toolbar.findViewById(R.id.toolbarNext)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)

        val navGraph = navController.graph

        // Building from the graph makes only its start destination top-level, so the up arrow
        // appears on every other destination.
        appBarConfiguration = AppBarConfiguration
            .Builder(navGraph)
            .setDrawerLayout(null)
            .setFallbackOnNavigateUpListener {
                // Returning false means an up press with nothing to pop does nothing, rather than
                // leaving the activity.
                false
            }
            .build()

        setupActionBarWithNavController(navController, appBarConfiguration)

        manageNavElements(navController)

        // One dialog instance, reused by every showLoading call.
        loadingView = LoadingView.newInstance()

        // handleState touches views and fragment transactions, so emissions are expected on the
        // main thread.
        disposable += viewModel.loadingStateStream.subscribe {
            handleState(it)
        }
    }

    private fun dismissLoading() {
        // Same tag that showLoading uses when showing the dialog.
        val loadingFragment = supportFragmentManager.findFragmentByTag("LOADING_TAG")

        if (loadingFragment != null) {
            supportFragmentManager.beginTransaction().remove(loadingFragment).commit()
        }
    }

    private fun handleState(state: State) {
        // Every state except LoadingShow and ErrorState first dismisses any loading dialog.
        when (state) {
            is ErrorState -> showErrorMessage(state as ErrorState.ApiError)
            is State.LoadingShow -> showLoading()
            is State.LoadingHide -> dismissLoading()
            is State.NavigationState -> {
                dismissLoading()

                val navId = state.navigationId
                val currentDestination = navController.currentDestination

                // Navigation is applied only while on the team selection screen; on any other
                // destination the state is dropped after dismissing loading.
                if (currentDestination?.id == R.id.favoriteTeamSelectFragment) {
                    navController.navigate(navId)
                }
            }
            is State.BackPressedState -> {
                dismissLoading()

                // Goes back one destination in the guide.
                navController.popBackStack()
            }
            is State.CloseActivityState -> {
                dismissLoading()
                finish()
            }
        }
    }

    private fun manageNavElements(navController: NavController) {
        // Each arrival replaces the forward and navigation-icon click handlers, so a tap always
        // runs the handler of the current destination.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                R.id.entranceFragment -> {
                    toolbar.visibility = View.GONE
                }
                R.id.favoriteTeamSelectFragment -> {
                    // Skip when no team is followed (value null or empty), otherwise Next; checked
                    // only on arrival, not as the list changes.
                    if (viewModel.followingTeamsStream.value.isNullOrEmpty()) {
                        tvForward.text = getString(UiKitR.string.skip)
                    } else {
                        tvForward.text = getString(UiKitR.string.next)
                    }
                    toolbar.visibility = View.VISIBLE
                    tvTitle.text = getString(UiKitR.string.favorite_teams_label)

                    tvForward.setOnClickListener {
                        val currentDestination = navController.currentDestination

                        // Guards against a second tap firing after the first navigate has already
                        // left this screen.
                        if (currentDestination?.id == R.id.favoriteTeamSelectFragment) {
                            navController.navigate(R.id.action_favoriteTeamSelectFragment_to_followTeamsEditFragment, null)
                        }
                    }
                    toolbar.setNavigationOnClickListener {
                        navController.navigateUp(appBarConfiguration)
                    }
                }
                R.id.followTeamsEditFragment -> {
                    toolbar.visibility = View.VISIBLE
                    tvForward.text = getString(UiKitR.string.next)
                    tvTitle.text = getString(UiKitR.string.follow_teams_label)
                    tvForward.setOnClickListener {
                        // No destination guard here, unlike the other two forward handlers.
                        navController.navigate(R.id.action_followTeamsEditFragment_to_notifiyEditFragment, null)
                    }
                    toolbar.setNavigationOnClickListener {
                        navController.navigateUp(appBarConfiguration)
                    }
                }
                R.id.notifiyEditFragment -> {
                    tvForward.text = getString(UiKitR.string.finish)
                    tvTitle.text = getString(UiKitR.string.notifications)
                    tvForward.setOnClickListener {
                        val currentDestination = navController.currentDestination

                        // Same double-tap guard as the team selection handler.
                        if (currentDestination?.id == R.id.notifiyEditFragment) {
                            toolbarState.onNext(ToolbarState.Finish)
                        }
                    }
                    toolbar.setNavigationOnClickListener {
                        navController.navigateUp(appBarConfiguration)
                    }
                }
            }
        }
    }

    private fun showErrorMessage(error: ErrorState.ApiError) {
        // API errors are only logged; nothing is shown to the user.
        Timber.e(error.errorMessage)
    }

    private fun showLoading() {
        // Removes an existing dialog before showing, so repeated LoadingShow states do not stack
        // dialogs under the same tag.
        if (supportFragmentManager.findFragmentByTag("LOADING_TAG") != null) {
            dismissLoading()
        }

        loadingView.show(supportFragmentManager, "LOADING_TAG")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the loading-state subscription so that no state reaches this destroyed activity.
        disposable.dispose()
    }

    override val screenName: String
        get() = "StartupGuideActivity"
}
