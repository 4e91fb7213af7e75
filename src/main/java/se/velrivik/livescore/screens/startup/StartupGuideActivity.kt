/*
 * Hosts the first-run guide: a navigation graph of fragments sits under one toolbar, and the
 * toolbar's title, forward button and back arrow are reset each time the destination changes. The
 * view model drives the screen through two streams observed on the main thread. Startup states
 * show or remove a tagged loading dialog, close the activity, log an error, navigate or go back. A
 * finished signal opens the navigation activity and ends this one. Dependencies come from a lazily
 * built container that extends the nearest parent container and adds the guide's own module, and
 * both subscriptions are disposed in onDestroy.
 */
package se.velrivik.livescore.screens.startup

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import logging.Logger
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.erased.instance
import se.velrivik.livescore.R
import se.velrivik.livescore.core.BaseActivity
import se.velrivik.livescore.core.connectivity.NetworkConnectivityDataSource
import se.velrivik.livescore.multiball.persistence.data_settings.DataSettings
import se.velrivik.livescore.multiball.persistence.data_settings.PhoneServicesSettings
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.ad_consent_settings.AdConsentDataSource
import se.velrivik.livescore.screens.navigation.NavigationActivity
import se.velrivik.livescore.startup_guide.data.model.ErrorState
import se.velrivik.livescore.startup_guide.data.model.StartupGuideAction
import se.velrivik.livescore.startup_guide.data.model.StartupState
import se.velrivik.livescore.startup_guide.ui.StartupGuideViewModel
import se.velrivik.livescore.startup_guide.utils.LoadingView
import se.velrivik.livescore.theme.AppThemeServiceProxy
import se.velrivik.livescore.utils.kotlin.exhaustive
import se.velrivik.livescore.utils.ui_delegates.NetworkStateSnackbarDelegate

class StartupGuideActivity : BaseActivity(), NetworkStateSnackbarDelegate {

    companion object {
        private const val LOADING_TAG = "LOADING_TAG"
    }

    private val viewModel by instance<StartupGuideViewModel>()
    private val schedulers by instance<SchedulersFactory>()
    private val adConsentDataSource by instance<AdConsentDataSource>()
    /**
     * Holds both view-model subscriptions made in onCreate; disposing them in onDestroy stops
     * state callbacks from reaching a destroyed activity.
     */
    private val disposables = CompositeDisposable()

    /**
     * Built on first access, so the instance delegates in this class resolve against the parent
     * bindings plus the guide module.
     */
    override val kodein: Kodein = Kodein.lazy {
        val context: Context = this@StartupGuideActivity
        // Nearest KodeinAware among the base contexts, else the application's
        val parentKodein = generateSequence(context) { (it as? ContextWrapper)?.baseContext }
            .firstOrNull { it != context && it is KodeinAware }
            ?.let { (it as KodeinAware).kodein }
            ?: (context.applicationContext as KodeinAware).kodein
        // Extending makes every parent binding resolvable here before the guide module's bindings
        // are added on top.
        extend(parentKodein)
        importOnce(startupGuideModule(this@StartupGuideActivity))
    }

    override val dataSettings by instance<DataSettings>()
    override val appThemeServiceProxy by instance<AppThemeServiceProxy>()
    override val networkConnectivityDataSource by instance<NetworkConnectivityDataSource>()

    /**
     * Read by the destination listener each time the permissions screen is entered, so its state
     * is checked fresh on every visit.
     */
    val phoneServicesSettings by instance<PhoneServicesSettings>()

    /**
     * These lateinit views are assigned in onCreate; the listeners and state handlers below rely
     * on that having happened first.
     */
    private lateinit var navController: NavController
    private lateinit var loadingView: LoadingView
    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var toolbar: Toolbar
    private lateinit var tvTitle: TextView
    private lateinit var tvForward: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.startup_guide)
        colorStatusBar()
        // The nav host lives in the inflated layout, so the lookup must come after setContentView.
        navController = findNavController(R.id.nav_host_fragment)
        toolbar = findViewById(R.id.toolbar)
        tvTitle = toolbar.findViewById(R.id.toolbarTitle)
        tvForward = toolbar.findViewById(R.id.toolbarNext)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)

        // There is no drawer, and the fallback returns false, so a navigateUp that cannot pop
        // simply reports failure.
        appBarConfiguration = AppBarConfiguration
            .Builder(navController.graph)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()

        setupActionBarWithNavController(navController, appBarConfiguration)
        // Adding the listener also invokes it for the current destination, so the toolbar is
        // configured for the start screen right away.
        manageNavElements(navController)

        // A single dialog instance is reused for every show and dismiss cycle.
        loadingView = LoadingView.newInstance()
        disposables += viewModel.observeLoadingState()
            .observeOn(schedulers.mainThread())
            .subscribe { handleState(it) }
        disposables += viewModel.observeStartupGuideFinished()
            .observeOn(schedulers.mainThread())
            .subscribe { finishGuide() }
        adConsentDataSource.currentAdConsentState

        subscribeForNetworkState((findViewById(R.id.root_layout)), false)
    }

    /**
     * Clearing the translucent flag and requesting system bar backgrounds lets statusBarColor take
     * effect; the light-status-bar flag switches to dark icons over the bgScreen colour.
     */
    private fun colorStatusBar() {
        with(window) {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            decorView.systemUiVisibility = decorView.systemUiVisibility or
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            statusBarColor = context.getColor(R.color.bgScreen)
        }
    }

    /**
     * Disposing before super ends the subscriptions while the activity is still fully alive.
     */
    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    /**
     * Used as an expression with exhaustive, this when must cover every StartupState subtype, so
     * adding a new state fails to compile until a branch is added.
     */
    internal fun handleState(state: StartupState) = when (state) {
        is StartupState.LoadingShow -> showLoading()
        is StartupState.LoadingHide -> dismissLoading()
        is StartupState.CloseActivityState -> closeThisActivity()
        is ErrorState -> showErrorMessage(state as ErrorState.ApiError)
        is StartupState.NavigationState -> processNavigation(state.navigationId)
        is StartupState.BackPressedState -> backPressedState()
    }.exhaustive

    /**
     * The dialog is removed first so it does not stay over the previous screen.
     */
    private fun backPressedState() {
        dismissLoading()
        navController.navigateUp()
    }

    private fun finishGuide() {
        startActivity(NavigationActivity.intent(this, true))
        finish()
    }

    /**
     * Navigation is allowed only from stygFragment. A state that arrives on any other screen is
     * ignored, which avoids calling an action id that the current destination does not define.
     */
    private fun processNavigation(navigationId: Int) {
        dismissLoading()
        if (navController.currentDestination?.id == R.id.stygFragment) {
            navController.navigate(navigationId)
        }
    }

    /**
     * The fragment is found by tag, so a missing dialog is a no-op; commit is asynchronous and the
     * removal happens on a later frame.
     */
    private fun dismissLoading() {
        supportFragmentManager.findFragmentByTag(LOADING_TAG)
            ?.let {
                supportFragmentManager.beginTransaction()
                    .remove(it)
                    .commit()
            }
    }

    private fun closeThisActivity() {
        dismissLoading()
        finish()
    }

    private fun showErrorMessage(state: ErrorState.ApiError) {
        Logger.d(state.cause)
    }

    /**
     * Any dialog already carrying the tag is removed first, so a repeated LoadingShow does not
     * stack a second dialog.
     */
    private fun showLoading() {
        if (supportFragmentManager.findFragmentByTag(LOADING_TAG) != null) {
            dismissLoading()
        }
        loadingView.show(supportFragmentManager, LOADING_TAG)
    }

    /**
     * Each destination change rebinds the forward and back click handlers; setOnClickListener
     * keeps only the latest one, so handlers from the previous screen are replaced.
     */
    private fun manageNavElements(controller: NavController) {
        controller.addOnDestinationChangedListener { controller, destination, _ ->
            with(destination) {
                when (id) {
                    R.id.onboardingFragment -> toolbar.visibility = View.GONE
                    R.id.stygFragment -> {
                        toolbar.visibility = View.VISIBLE
                        tvForward.text = getString(R.string.next)
                        tvTitle.text = getString(R.string.student_title)
                        tvForward.setOnClickListener {
                            // Checked again on click, so a second tap after navigation has started
                            // does not fire the action from the wrong destination.
                            if (controller.currentDestination?.id == R.id.stygFragment) {
                                controller.navigate(R.id.action_stygFragment_to_permissionsFragment, null)
                            }
                        }
                        toolbar.setNavigationOnClickListener {
                            controller.navigateUp(appBarConfiguration)
                        }
                    }
                    R.id.permissionsFragment -> {
                        toolbar.visibility = View.VISIBLE
                        tvForward.text = getString(R.string.done)
                        tvTitle.text = getString(R.string.permissions_fragment_title)
                        tvForward.setOnClickListener {
                            controller.navigate(R.id.action_permissionsFragment_to_fingerprintAuthFragment, null)
                        }
                        toolbar.setNavigationOnClickListener {
                            controller.navigateUp(appBarConfiguration)
                        }
                        // When the notification function is off, this overrides the values set
                        // just above. The button reads Skip and sends Finish to the view model
                        // instead of moving to the fingerprint screen.
                        if (!phoneServicesSettings.getState().isNotificationFunctionEnabled) {
                            tvForward.text = getString(R.string.skip)
                            tvForward.setOnClickListener {
                                viewModel.userActions.accept(StartupGuideAction.Finish)
                            }
                        }
                    }
                    // Visibility is not set here, so the toolbar keeps whatever the previous
                    // destination left it as.
                    R.id.fingerprintAuthFragment -> {
                        tvForward.text = getString(R.string.skip)
                        tvTitle.text = getString(R.string.fp_screen_title)
                        tvForward.setOnClickListener {
                            viewModel.userActions.accept(StartupGuideAction.Finish)
                        }
                        toolbar.setNavigationOnClickListener {
                            controller.navigateUp(appBarConfiguration)
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Supplies this activity to the network snackbar delegate.
     */
    override val hostActivity: FragmentActivity
        get() = this
}
