/*
 * Shows the top scorers of one competition as a full-screen page. The competition and theme come
 * from intent extras, read lazily on first use. onCreate applies the theme, records the page view
 * with the referral from the intent, and attaches a FollowTopScorersFragment carrying the
 * competition. Leaving through the up button or any finish() slides the page out to the right.
 */
package se.velrivik.livescore.activities.follow

import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import se.velrivik.livescore.R
import se.velrivik.livescore.activities.LsFragmentActivity
import se.velrivik.livescore.model.remote.old_entities.UniqueTournament
import se.velrivik.livescore.screens.top_scorers.FollowTopScorersFragment
import se.velrivik.livescore.theme.ForzaTheme
import se.velrivik.livescore.utils.tracking.TrackedView
import se.velrivik.livescore.utils.tracking.Value

class FollowTopScorersActivity : LsFragmentActivity() {

    /**
     * Read from the intent once, on first access, then kept for the activity's life.
     */
    private val competition: UniqueTournament? by lazy { intent.getSerializableExtra(INTENT_EXTRA_COMPETITION) as UniqueTournament }
    private val forzaTheme: ForzaTheme? by lazy { intent.getSerializableExtra("intent_extra_theme") as ForzaTheme }

    override fun usesCurrentTheme() = false

    override fun shouldTrackPageView() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.follow_sub_activity)
        setSubtitle(competition?.name)
        // Styling comes only from the intent's theme, the same value getCurrentTheme returns.
        onThemeLoaded(forzaTheme)
        setToolbarColors(forzaTheme)

        val referral = intent.getStringExtra("intent_extra_referral")
        // A launch without a referral extra is recorded with the default value.
        amazonService.recordViewLoaded(TrackedView.TOURNAMENT_PAGE_TOP_SCORERS.value, referral ?: Value.DEFAULT.value)

        val args = Bundle()
        args.putSerializable("uniqueTournament", competition)
        val fragment = Fragment.instantiate(this, FollowTopScorersFragment::class.java.name, args)
        // A recreated page gets its fragment back from the saved state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, fragment)
                .commit()
        }

        setTitle(R.string.top_scorers)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Removes the action bar shadow, on API 21 and later only.
        if (Build.VERSION.SDK_INT >= 21) {
            supportActionBar?.elevation = 0f
        }
    }

    override fun getCurrentTheme(): ForzaTheme? = forzaTheme

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow just finishes this page, so it gets the same exit animation as going
            // back.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun finish() {
        super.finish()
        // Called after super.finish(): the page underneath gets no enter animation, while this one
        // slides out to the right.
        overridePendingTransition(0, R.anim.slide_out_right)
    }

    companion object {
        const val INTENT_EXTRA_COMPETITION = "intent_extra_competition"
    }
}
