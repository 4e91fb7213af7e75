/*
 * Shows the top scorers of one competition by hosting FollowTopScorersFragment, with the
 * competition and colour theme taken from the launching intent. onCreate applies the layout,
 * subtitle and theme, records a view-loaded event, then adds the fragment with the competition as
 * its argument. Finishing the page, including through the toolbar's up button, slides it out to
 * the right.
 */
package se.velrivik.livescore.screens.top_scorers

import android.os.Build
import android.os.Bundle
import android.view.MenuItem

import androidx.fragment.app.Fragment

import se.velrivik.livescore.R
import se.velrivik.livescore.activities.LsFragmentActivity
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament
import se.velrivik.livescore.theme.ForzaTheme
import se.velrivik.livescore.utils.tracking.TrackedView
import se.velrivik.livescore.utils.tracking.Value

class FollowTopScorersActivity : LsFragmentActivity() {

    /**
     * Read from the intent on first use; onCreate uses it for both the subtitle and the fragment
     * argument.
     */
    private val competition: UniqueTournament? by lazy {
        intent.getSerializableExtra(INTENT_EXTRA_COMPETITION) as UniqueTournament
    }

    private val forzaTheme: ForzaTheme? by lazy {
        intent.getSerializableExtra("intent_extra_theme") as ForzaTheme
    }

    override fun finish() {
        // overridePendingTransition has to be called right after finish() to replace that exit's
        // animation: 0 means no enter animation, and this page slides out right.
        super.finish()
        overridePendingTransition(0, R.anim.slide_out_right)
    }

    override fun getCurrentTheme(): ForzaTheme? = forzaTheme

    override fun usesCurrentTheme() = false
    override fun shouldTrackPageView(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.follow_sub_activity)
        setSubtitle(competition?.name)
        onThemeLoaded(forzaTheme)
        setToolbarColors(forzaTheme)

        val referral = intent.getStringExtra("intent_extra_referral")

        // If the intent carries no referral, Value.DEFAULT is recorded instead.
        this.amazonService.recordViewLoaded(TrackedView.TOURNAMENT_PAGE_TOP_SCORERS.value, referral ?: Value.DEFAULT.value)

        val flags = Bundle()
        flags.putSerializable("uniqueTournament", competition)
        // The fragment is created on every onCreate but added only on first creation; it receives
        // the competition under the key "uniqueTournament".
        val topScorersFragment = Fragment.instantiate(this, FollowTopScorersFragment::class.java.name, flags)

        // A recreated page gets its fragment back from the saved state.
        if (savedInstanceState == null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.fragment_container, topScorersFragment)
            transaction.commit()
        }

        setTitle(R.string.top_scorers)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The guard keeps this elevation change to API 21 (Lollipop) and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            supportActionBar?.elevation = 0f
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // finish() returns Unit, so let turns it into true to report the item as handled.
            android.R.id.home -> finish().let { true }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {

        /**
         * Key for the competition extra; the theme and referral extras use the literal keys read
         * above.
         */
        const val INTENT_EXTRA_COMPETITION = "intent_extra_competition"
    }
}
