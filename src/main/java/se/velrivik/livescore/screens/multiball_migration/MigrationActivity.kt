/*
 * Shows a screen while a data migration runs, then restarts the app's process when the user taps
 * the action button. Its dependencies come from a Kodein container that extends the nearest parent
 * container and adds the migration module. onCreate fills in the texts, subscribes to the
 * migration status stream and only then starts the migration. Each status sets the button's label,
 * progress spinner and enabled state. The subscription lives in a CompositeDisposable that is
 * cleared in onDestroy.
 */
package se.velrivik.livescore.screens.multiball_migration

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager
import com.github.razir.progressbutton.DrawableButton
import com.github.razir.progressbutton.attachTextChangeAnimator
import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.jakewharton.processphoenix.ProcessPhoenix
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import logging.Logger
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.instance
import org.threeten.bp.Duration
import se.velrivik.livescore.R
import se.velrivik.livescore.core.BaseActivity
import se.velrivik.livescore.core.connectivity.NetworkConnectivityDataSource
import se.velrivik.livescore.databinding.MigrationActivityBinding
import se.velrivik.livescore.features.BuildInfo
import se.velrivik.livescore.multiball.persistence.data_settings.DataSettings
import se.velrivik.livescore.multiball.persistence.migration_settings.MigrationSettings
import se.velrivik.livescore.multiball.persistence.migration_settings.MigrationStatus
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.theme.AppThemeServiceProxy
import se.velrivik.livescore.utils.android.makeGone
import se.velrivik.livescore.utils.kotlin.exhaustive
import se.velrivik.livescore.utils.ui_delegates.NetworkStateSnackbarDelegate

class MigrationActivity : BaseActivity(), NetworkStateSnackbarDelegate {

    /**
     * Kodein.lazy delays building the container, and with it the walk up the context chain, until
     * the first injected property is read in onCreate. By then the activity's base context is
     * attached.
     */
    override val kodein: Kodein = migrationModule().let { module ->
        Kodein.lazy {
            // Bindings of the parent container stay visible, and importOnce adds the migration
            // module's bindings on top.
            extend(closestParentKodein())
            importOnce(module)
        }
    }

    private val migrationSettings by instance<MigrationSettings>()

    private val migrationManager by instance<MigrationManager>()

    private val schedulersFactory by instance<SchedulersFactory>()

    private val buildInfo by instance<BuildInfo>()

    /**
     * Holds the status subscription so that onDestroy can dispose of it.
     */
    private val disposables = CompositeDisposable()

    /**
     * These three overrides belong to a supertype and are supplied by injection like the fields
     * above.
     */
    override val networkConnectivityDataSource by instance<NetworkConnectivityDataSource>()
    override val dataSettings by instance<DataSettings>()
    override val appThemeServiceProxy by instance<AppThemeServiceProxy>()

    // Nearest KodeinAware context wrapping this activity, falling back to the application
    private fun closestParentKodein(): Kodein {
        var context: Context? = this
        while (context != null) {
            // Skipping this activity stops the container from extending itself, since the activity
            // is KodeinAware too.
            if (context != this && context is KodeinAware) {
                return context.kodein
            }
            // A context that is not a ContextWrapper ends the walk, with context set to null.
            context = (context as? ContextWrapper)?.baseContext
        }
        // If the application is not KodeinAware, this cast throws a ClassCastException.
        return (applicationContext as KodeinAware).kodein
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(MigrationActivityBinding.inflate(layoutInflater)) {
            // The binding's names for the views used below
            val rView = relativeLayout
            val view = textView
            val tertiaryView = tertiaryTextView
            val migrationPreparingMessage = secondaryTextView
            val openTheBestApp = actionButton
            setContentView(rView)
            colorStatusBar()
            // Keeps the first two dot-separated parts of the version name. For example, "4.12.3"
            // splits to ["4","12","3"], take(2) leaves ["4","12"], and reduce joins them into
            // "4.12". A name without dots, such as "5", stays "5".
            val majorVersion = buildInfo.versionName.split(".").take(2).reduce { code, section -> "$code.$section" }
            view.text = getString(R.string.new_update_title, majorVersion)
            tertiaryView.text = getString(R.string.new_update_description)
            migrationPreparingMessage.setText(R.string.retry_hint)
            openTheBestApp.setOnClickListener { openStartActivity() }
            // The button stays disabled until the stream reports Migrated or Failed.
            openTheBestApp.isEnabled = false


            // These calls attach the progress-button library to this button, so that showProgress
            // and hideProgress below can swap its text with an animation.
            this@MigrationActivity.bindProgressButton(openTheBestApp)
            openTheBestApp.attachTextChangeAnimator()

            Logger.d("migrationSettings.multiballMigrationStatus = ${migrationSettings.multiballMigrationStatus}")
            // skip(1) drops the stream's first emission, and startWith puts Migrating in its
            // place. As a result, the first state shown is always the spinner. The filter removes
            // NotNeeded, so the only value that can reach the throwing branch is null.
            disposables += migrationSettings.observeMultiballMigrationStatus()
                    .skip(1)
                    .startWith(MigrationStatus.Migrating)
                    .filter { it != MigrationStatus.NotNeeded }
                    .observeOn(schedulersFactory.mainThread())
                    .subscribe { migrationStatus ->
                        Logger.d("migrationStatus = $migrationStatus")
                        // The when is used as an expression with exhaustive, so adding a
                        // MigrationStatus value fails to compile until a branch is written for it.
                        when (migrationStatus) {
                            MigrationStatus.NotNeeded, null -> throw IllegalStateException("Undefined state.")
                            // Only the button is disabled here, and any spinner already shown is
                            // left as it is.
                            MigrationStatus.NotMigrated -> {
                                openTheBestApp.isEnabled = false
                            }
                            MigrationStatus.Migrating -> {
                                openTheBestApp.isEnabled = false
                                openTheBestApp.showProgress {
                                    buttonTextRes = R.string.prediction_loading
                                    progressColor = Color.WHITE
                                    gravity = DrawableButton.GRAVITY_TEXT_END
                                    textMarginPx = 30
                                }
                            }
                            // The spinner is replaced by the start label, and the hint text is
                            // removed.
                            MigrationStatus.Migrated -> {
                                openTheBestApp.hideProgress(R.string.start_using)
                                migrationPreparingMessage.makeGone()
                                openTheBestApp.isEnabled = true
                            }
                            // The button reads as retry, but it keeps the single listener set
                            // above, so tapping it restarts the process just as in the Migrated
                            // case.
                            MigrationStatus.Failed -> {
                                migrationPreparingMessage.setText(R.string.retry_hint_files)
                                openTheBestApp.hideProgress(R.string.multiball_migration_retry)
                                openTheBestApp.isEnabled = true
                            }
                        }.exhaustive
                        // Asks the whole window to redraw after each state change.
                        window.decorView.invalidate()
                    }

            // The migration starts only after the subscription exists, so status changes it causes
            // are observed.
            migrationManager.migrate()
            // The network-state snackbar is anchored to the root layout, and the user cannot
            // dismiss it.
            subscribeForNetworkState(rView, isCancellable = false)
        }
    }

    private fun colorStatusBar() {
        // Window.statusBarColor takes effect only when the window draws system bar backgrounds and
        // the status bar is not translucent, which is why these two flag changes come first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = window.context.getColor(R.color.ds_fa_main_field_green)
    }

    override fun onDestroy() {
        // Disposing stops status callbacks that would otherwise touch the views of a destroyed
        // activity.
        disposables.dispose()
        super.onDestroy()
    }

    private fun openStartActivity() {
        // ProcessPhoenix ends the current process and launches the app again through its default
        // launch intent.
        ProcessPhoenix.triggerRebirth(this)
    }

    /**
     * The activity that the network snackbar delegate works against.
     */
    override val hostActivity
        get() = this

    companion object {

        private val debounceDelay: Duration = Duration.ofMillis(200)

        /**
         * Intent that opens this screen.
         */
        fun intent(context: Context) = Intent(context, MigrationActivity::class.java)
    }
}
