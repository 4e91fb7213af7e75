/*
 * Full-screen host for the league table. It resolves dependencies from the nearest Kodein up its
 * context chain, adds a LeagueTableFullFragment built from the launching intent's extras on first
 * creation, and reports session pause and resume to analytics. Font scale is capped as soon as the
 * base context is attached. The layout is forced left-to-right on each start when resources say
 * right-to-left isn't supported. Callers should build the launch intent with intent(), so the
 * extra keys match what onCreate reads.
 */
package se.velrivik.livescore.screens.match_info.league_table

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.erased.instance
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.amazon.PauseSessionEvent
import se.velrivik.livescore.analytics.events.amazon.ResumeSessionEvent
import se.velrivik.livescore.core.forceMaxFontScale
import se.velrivik.livescore.screens.match_info.league_table.model.TableOf

class LeagueTableFullActivity : AppCompatActivity(), KodeinAware {

    // Extends the closest Kodein found along the context chain, falling back to the application's
    override val kodein by Kodein.lazy(allowSilentOverride = false){
        // The walk starts at the activity itself and skips it, since it is the container being
        // built. Each ContextWrapper is unwrapped. A base context that is neither KodeinAware nor
        // a wrapper ends the walk, which falls back to the application's Kodein.
        fun Kodein.MainBuilder.importIt(context: Context) {
            var kodein: Kodein? = null
            var baseContext: Context? = context
            while (kodein == null){
                if (baseContext == null) {
                    kodein = (context.applicationContext as KodeinAware).kodein
                } else {
                    if (baseContext != context && baseContext is KodeinAware) {
                        kodein = (baseContext as KodeinAware).kodein
                    } else {
                        baseContext = (baseContext as? ContextWrapper)?.baseContext ?: null
                    }
                }
            }
            extend(kodein)
            modules.forEach { importOnce(it) }
        }
        importIt(this@LeagueTableFullActivity)
    }

    private val modules = emptyArray<Kodein.Module>()

    private val analyticsEngine by instance<AnalyticsEngine>()
    private val androidResources: Resources by instance()

    private fun forceLTRIfLanguageNotSupported() {
        // This is read on every onStart, so the check also runs after the activity returns from
        // the background.
        if (!androidResources.getBoolean(R.bool.rtl_supported)) {
            window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        }
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        forceMaxFontScale()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.league_table_full_activity)
        // Only on a fresh start: after recreation the fragment manager restores the existing
        // fragment, so adding again would stack a second copy.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
            add(R.id.fragment_container, LeagueTableFullFragment().apply {
                arguments = bundleOf(
                    "match_id" to intent.getLongExtra("match_id", -1),
                    "high_lighted_team_ids" to intent.getLongArrayExtra("high_lighted_team_ids"),
                    "table_of" to intent.getSerializableExtra("table_of")
                )
            }, null)
        }.commit()
    }

    override fun onPause() {
        super.onPause()
        analyticsEngine.track(PauseSessionEvent())
    }

    override fun onResume() {
        super.onResume()
        analyticsEngine.track(ResumeSessionEvent())
    }

    override fun onStart() {
        super.onStart()
        forceLTRIfLanguageNotSupported()
    }

    companion object Contract{
        fun intent(context: Context, matchId: Long, tableOf: TableOf, highlightedTeamIds: LongArray = longArrayOf()): Intent {
            return Intent(context, LeagueTableFullActivity::class.java)
                .putExtra("match_id", matchId)
                .putExtra("high_lighted_team_ids", highlightedTeamIds)
                .putExtra("table_of", tableOf)
        }
    }
}
