/*
 * Hosts the leaderboard screen for one tournament. The companion intent packs a TournamentInfo
 * under a fixed extra key, and onCreate reads it back to title the toolbar, start the
 * network-state snackbar, attach toolbar and status-bar theming, and place a LeaderBoardFragment
 * in the container. The Kodein container extends the nearest injector found in the context chain,
 * and the injected properties below resolve from it.
 */
package se.velrivik.livescore.screens.leader_boards

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import arrow.core.toOption
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.erased.factory
import org.kodein.di.erased.instance
import se.velrivik.livescore.core.BaseActivity
import se.velrivik.livescore.core.connectivity.NetworkConnectivityDataSource
import se.velrivik.livescore.multiball.persistence.data_settings.DataSettings
import se.velrivik.livescore.screens.leader_boards.databinding.LeaderBoardActivityBinding
import se.velrivik.livescore.theme.AppThemeServiceProxy
import se.velrivik.livescore.theme.ThemeBinding
import se.velrivik.livescore.theme.Themeable
import se.velrivik.livescore.theme.themeables.StatusBarThemeable
import se.velrivik.livescore.theme.themeables.ToolbarThemeable
import se.velrivik.livescore.utils.font.TypefaceSpan
import se.velrivik.livescore.utils.kotlin.unsafeLazy
import se.velrivik.livescore.utils.ui_delegates.MaterialContainerTransitionActivityDelegate
import se.velrivik.livescore.utils.ui_delegates.NetworkStateSnackbarDelegate

class LeaderBoardActivity : BaseActivity(), NetworkStateSnackbarDelegate, MaterialContainerTransitionActivityDelegate {


    // Extends the closest KodeinAware found in the context chain, falling back to the application
    override val kodein: Kodein = Kodein.lazy {
        val context: Context = this@LeaderBoardActivity
        var current: Context? = context
        // Skips the activity itself and any wrapper that is not KodeinAware, walking base
        // contexts; it ends on the first KodeinAware base context, or on null once a context is
        // not a ContextWrapper.
        while (current != null && (current == context || current !is KodeinAware)) {
            current = (current as? ContextWrapper)?.baseContext
        }
        // After the loop, current is either null or KodeinAware, so this cast holds; on null the
        // application context is used, which must itself be KodeinAware or the cast throws.
        val parentKodein = (current as KodeinAware?)?.kodein
            ?: (context.applicationContext as KodeinAware).kodein
        extend(parentKodein)
    }

    /**
     * Inflated on first access, which is setContentView in onCreate; rootView returns the same
     * instance.
     */
    private val binding by unsafeLazy {
        LeaderBoardActivityBinding.inflate(
            layoutInflater
        )
    }

    override val dataSettings: DataSettings by instance()
    override val appThemeServiceProxy: AppThemeServiceProxy by instance()
    override val networkConnectivityDataSource: NetworkConnectivityDataSource by instance()
    /**
     * Each call builds a ThemeBinding from the given themeables; onCreate registers the result as
     * a lifecycle observer.
     */
    private val themeBinding by kodein.factory<List<Themeable>, ThemeBinding>()

    private fun initToolbar(toolbar: androidx.appcompat.widget.Toolbar, info: TournamentInfo) {
        setSupportActionBar(toolbar)
        supportActionBar?.run {
            setTitle(R.string.leader_board_title)
            // The span covers the whole name, from 0 to its length; exclusive bounds keep text
            // inserted at either edge outside the span. This title replaces the resource title set
            // just above.
            val spannableTitle = SpannableString(info.name)
            spannableTitle.setSpan(
                TypefaceSpan("sans-serif"),
                0,
                spannableTitle.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            title = spannableTitle
            setDisplayHomeAsUpEnabled(true)
        }
    }

    companion object {
        /**
         * The extra key must match the one onCreate checks, or the screen sets nothing up.
         */
        fun intent(context: Context, id: Long, name: String, ageGroup: Int?) =
            Intent(context, LeaderBoardActivity::class.java)
                .putExtra("intent_extra_competition", TournamentInfo(id, name, ageGroup))
    }

    override val hostActivity: FragmentActivity
        get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and setContentView, with transitions disabled for this
        // shared-element name.
        containerTransition("leader_board_shared_element", false)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // When the extra is missing, no toolbar, theming or fragment is set up, and the screen
        // shows only the inflated layout; the Option result is discarded.
        intent.extras?.takeIf { it.containsKey("intent_extra_competition") }?.getParcelable<TournamentInfo>(
            "intent_extra_competition"
        )?.also { tournamentInfo ->
            val toolbar = binding.toolbar.toolbar
            initToolbar(toolbar, tournamentInfo)
            subscribeForNetworkState(binding.root)

            lifecycle.addObserver(
                themeBinding(
                    listOf(
                        ToolbarThemeable(toolbar),
                        StatusBarThemeable(window)
                    )
                )
            )

            // Uses replace, so after recreation a new fragment takes the container's place instead
            // of adding a second one.
            supportFragmentManager.beginTransaction().replace(
                R.id.fragment_container,
                LeaderBoardFragment.newInstance(tournamentInfo)
            ).commit()
        }.toOption()
    }

    override fun containerTransition(transitionName: String, enabled: Boolean) {
        // Explicitly selects the delegate interface's implementation.
        super<MaterialContainerTransitionActivityDelegate>.containerTransition(transitionName, enabled)
    }

    override val rootView: View
        get() = binding.root

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up arrow finishes this activity rather than navigating to a parent.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
