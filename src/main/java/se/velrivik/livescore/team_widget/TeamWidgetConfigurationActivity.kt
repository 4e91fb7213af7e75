/*
 * Hosts the team widget's configuration screen: it themes the toolbar and shows an EditFragment
 * set up with the team widget config. Its dependency container extends the nearest parent
 * container in the context chain and adds the team widget configuration module, and the theme
 * binding factory is resolved from it in onCreate.
 */
package se.velrivik.livescore.team_widget

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.erased.factory
import se.velrivik.livescore.core.BarsHolder
import se.velrivik.livescore.core.BaseActivity
import se.velrivik.livescore.screens.edit_screen.EditFragment
import se.velrivik.livescore.screens.edit_screen.EditScreenConfig
import se.velrivik.livescore.team_widget.di.teamWidgetConfigurationModule
import se.velrivik.livescore.theme.ThemeBinding
import se.velrivik.livescore.theme.Themeable
import se.velrivik.livescore.theme.themeables.ToolbarThemeable
import se.velrivik.livescore.utils.kotlin.unsafeLazy

class TeamWidgetConfigurationActivity : BaseActivity(), BarsHolder {

    override val toolbar: Toolbar by unsafeLazy { findViewById<Toolbar>(R.id.toolbar) }

    override val bottomBar: View by unsafeLazy { findViewById<View>(R.id.bottom_bar) }

    override fun setOnClickListener(listener: (View) -> Unit) {

    }

    override fun hideBottomBar() {

    }

    override fun showBottomBar() {

    }

    override fun setOddsCounter(counter: Int) {

    }

    override fun setOddsCoefficient(coef: String) {

    }

    override fun showBetBuilder() {

    }

    override fun hideBetBuilder() {

    }

    /**
     * The module is created when the activity is constructed, but Kodein.lazy waits to build the
     * container until kodein is first read, which here happens through the themeBinding delegate
     * in onCreate.
     */
    override val kodein: Kodein = teamWidgetConfigurationModule().let { module ->
        Kodein.lazy {
            val activity = this@TeamWidgetConfigurationActivity
            // Closest KodeinAware in the context chain other than this activity, else the application's
            val parentKodein: Kodein = run {
                var context: Context? = activity
                while (context != null) {
                    // The activity itself is skipped because it is KodeinAware, and reading its
                    // own kodein here would recurse into this lazy block.
                    if (context != activity && context is KodeinAware) {
                        return@run context.kodein
                    }
                    context = (context as? ContextWrapper)?.baseContext
                }
                (activity.applicationContext as KodeinAware).kodein
            }
            extend(parentKodein)
            // extend comes first so that bindings from the parent are visible, and importOnce
            // skips the module if it was already imported.
            importOnce(module)
        }
    }

    private val themeBinding: (List<Themeable>) -> ThemeBinding by factory()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_team_widget_configuration)

        toolbar.setTitle(R.string.team_widget_configuration_title)

        lifecycle.addObserver(themeBinding(listOf(ToolbarThemeable(toolbar))))

        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.fragment_container,
                EditFragment.newInstance(EditScreenConfig.TeamWidgetScreenConfig)
            )
            .commit()
    }
}
