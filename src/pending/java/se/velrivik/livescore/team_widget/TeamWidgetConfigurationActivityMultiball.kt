/*
 * Lets the user pick a team for a home screen widget that is being configured, then saves the
 * choice and refreshes that widget. onCreate hosts an edit fragment with the team widget config,
 * and a Team selection arrives in onItemSelected and runs showWidget. showWidget stores the team
 * under the widget id read in onResume, then asks the interactor to update matches. On success the
 * activity returns RESULT_OK with the widget id; on failure handleError shows a toast and reports
 * the error.
 */
package se.velrivik.livescore.team_widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar

import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

import java.io.IOException

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.erased.factory
import org.kodein.di.erased.instance

import retrofit2.HttpException

import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.crashlytics.NetworkError
import se.velrivik.livescore.analytics.events.crashlytics.NonFatalError
import se.velrivik.livescore.core.BarsHolder
import se.velrivik.livescore.core.BaseActivity
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.features.BuildInfo
import se.velrivik.livescore.multiball.persistence.data_settings.DataSettings
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.edit_screen.EditFragment
import se.velrivik.livescore.screens.edit_screen.EditItemSelectListener
import se.velrivik.livescore.screens.edit_screen.EditScreenConfig
import se.velrivik.livescore.screens.edit_screen.NavigateTo
import se.velrivik.livescore.theme.ThemeBinding
import se.velrivik.livescore.theme.Themeable
import se.velrivik.livescore.theme.themeables.ToolbarThemeable
import se.velrivik.livescore.utils.android.Toasts
import se.velrivik.livescore.utils.kotlin.unsafeLazy
import se.velrivik.livescore.utils.rx.completable.deferred
import se.velrivik.livescore.utils.tracking.Value

import timber.log.Timber

class TeamWidgetConfigurationActivityMultiball : BaseActivity(), BarsHolder, EditItemSelectListener {

    // Extends the Kodein of the closest KodeinAware context, falling back to the application
    override val kodein: Kodein = Kodein.lazy {
        val activity: Context = this@TeamWidgetConfigurationActivityMultiball
        var context: Context? = activity
        // The activity itself is skipped even though it is KodeinAware, so the walk starts at its
        // base context and follows baseContext through ContextWrapper links; a context that is not
        // a wrapper ends the walk with null.
        while (context != null && (context == activity || context !is KodeinAware)) {
            context = (context as? ContextWrapper)?.baseContext
        }
        // With no KodeinAware ancestor, the application context is cast to KodeinAware, which
        // throws if the application does not implement it.
        val parentKodein = if (context is KodeinAware) {
            context.kodein
        } else {
            (activity.applicationContext as KodeinAware).kodein
        }
        extend(parentKodein)
    }
    private val dataSettings: DataSettings by instance()
    private val analyticsEngine: AnalyticsEngine by instance()
    private val teamWidgetMatchInteractor: TeamWidgetMatchInteractor by instance()
    private val buildInfo: BuildInfo by instance()
    private val schedulers: SchedulersFactory by instance()
    /**
     * Factory binding: each call with a list of themeables yields a new ThemeBinding.
     */
    private val themeBinding: (List<Themeable>) -> ThemeBinding by kodein.factory()

    override val toolbar: Toolbar by unsafeLazy { findViewById<Toolbar>(R.id.Q) }
    override val bottomBar: View by unsafeLazy { findViewById<View>(R.id.P) }

    private val disposables = CompositeDisposable()

    /**
     * Id of the widget being configured; it is 0 until onResume runs, and also when the launching
     * intent carries no id.
     */
    private var appWidgetId = 0

    override fun onResume() {
        super.onResume()
        val intent = intent
        appWidgetId = intent?.extras?.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, 0) ?: 0
    }

    /**
     * The widget host expects RESULT_OK with the same EXTRA_APPWIDGET_ID before it treats the
     * configuration as done.
     */
    private fun finishActivity() {
        val resultValue = Intent()
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        setResult(RESULT_OK, resultValue)
        finish()
    }

    /**
     * Every error shows the same toast and is logged; HTTP errors are tracked as network errors,
     * I/O errors go no further, and any other error is rethrown in debug builds and tracked as
     * non-fatal otherwise.
     */
    internal fun handleError(throwable: Throwable) {
        Toasts.showToast(this, se.velrivik.livescore.utils.uikit.R.string.z4)
        Timber.d(throwable)
        when (throwable) {
            is HttpException -> analyticsEngine.track(NetworkError(throwable))
            is IOException -> {
            } // Ignore
            else -> {
                if (buildInfo.isDebug) throw throwable else analyticsEngine.track(NonFatalError(throwable))
            }
        }
    }

    private fun showWidget(team: Team) {
        // The save runs on the io scheduler, and andThen starts the match update only after it
        // completes; if either step fails, onError gets the error and the activity stays open.
        disposables += Completable.fromCallable { dataSettings.setTeamForAppWidget(appWidgetId, team.id) }
            .subscribeOn(schedulers.io())
            .andThen(teamWidgetMatchInteractor.updateMatches(team.id, appWidgetId).deferred())
            .observeOn(schedulers.mainThread())
            .subscribeBy(
                onComplete = {
                    analyticsEngine.track(AddWidgetEvent(Value.FAVORITE_TEAM_WIDGET.value))
                    finishActivity()
                },
                onError = ::handleError,
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.a)
        toolbar.setTitle(se.velrivik.livescore.utils.uikit.R.string.f0)
        lifecycle.addObserver(themeBinding(listOf(ToolbarThemeable(toolbar))))
        supportFragmentManager
            .beginTransaction()
            .s(
                R.id.O,
                EditFragment.newInstance(
                    EditScreenConfig.TeamWidgetScreenConfig,
                ),
            )
            .i()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing cancels a pending save or update, so their callbacks do not run after the
        // activity is gone.
        disposables.dispose()
    }

    override fun onItemSelected(item: NavigateTo) {
        // Only a team selection starts the widget setup; any other NavigateTo is ignored.
        when (item) {
            is NavigateTo.Team -> showWidget(item.team)
            else -> {
            }
        }
    }

    /**
     * This and the following BarsHolder callbacks have empty bodies, so calls to them have no
     * effect on this screen.
     */
    override fun setOnClickListener(listener: (view: View) -> Unit) {
    }

    override fun showBetBuilder() {
    }

    override fun hideBetBuilder() {
    }

    override fun setOddsCoefficient(coef: String) {
    }

    override fun setOddsCounter(value: Int) {
    }

    override fun showBottomBar() {
    }

    override fun hideBottomBar() {
    }

    companion object
}
