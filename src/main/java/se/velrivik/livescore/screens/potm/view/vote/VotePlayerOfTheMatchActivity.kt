/*
 * Hosts the player-of-the-match vote screen. onCreate themes the toolbar, copies match, team,
 * sponsor and title extras from the launching intent into a new VoteLineupFragment's arguments,
 * and adds that fragment to the container. The activity implements VotePlayerListener, so
 * votingDone and the toolbar's home button both close it through finish. finish plays a slide-out
 * animation and pushes Unit onto the "player-of-the-match" relay from Kodein, so subscribers learn
 * the screen has closed. Dependencies resolve from a parent container found by walking the context
 * chain.
 */
package se.velrivik.livescore.screens.potm.view.vote

import android.content.Context
import android.content.ContextWrapper
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.jakewharton.rxrelay2.PublishRelay
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.erased.instance
import se.velrivik.livescore.R
import se.velrivik.livescore.core.BaseActivity
import se.velrivik.livescore.theme.ThemeService
import se.velrivik.livescore.utils.kotlin.unsafeLazy
import se.velrivik.livescore.utils.tracking.Value

class VotePlayerOfTheMatchActivity: BaseActivity(), VotePlayerListener {

    /**
     * Built lazily on first injection; modules is empty, so this container only extends the parent
     * without adding bindings.
     */
    override val kodein = Kodein.lazy {
        val modules = arrayOf<Kodein.Module>()
        val activity = this@VotePlayerOfTheMatchActivity

        // Nearest KodeinAware context wrapping this activity, else the application
        var context: Context? = activity
        // Skips the activity itself, which is KodeinAware, and unwraps ContextWrapper layers until
        // one is KodeinAware; a base that is not a wrapper ends the walk at null.
        while (context != null && (context == activity || context !is KodeinAware)) {
            context = (context as? ContextWrapper)?.baseContext
        }
        // Falls back to the application when no wrapper supplies a container; the cast throws if
        // the application is not KodeinAware.
        val parentKodein = (context as? KodeinAware)?.kodein ?: (applicationContext as KodeinAware).kodein

        extend(parentKodein)
        modules.forEach { importOnce(it) }
    }
    override val screenName: String = Value.VOTE_POTM.value

    private val themeService: ThemeService by instance()
    private val toolbar by unsafeLazy { findViewById<Toolbar>(se.velrivik.livescore.R.id.toolbar) }
    /**
     * Named binding; finish publishes Unit to it so other subscribers of the same relay are
     * notified.
     */
    private val fromVoteEventBus: PublishRelay<Unit> by instance("player-of-the-match")

    /**
     * Every close path runs through here, including votingDone and the home button, and each call
     * emits one relay event after super.finish.
     */
    override fun finish() {
        super.finish()
        // 0 as enter animation means the revealed screen appears without animating.
        overridePendingTransition(0, R.anim.slide_out_right)
        fromVoteEventBus.accept(Unit)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(se.velrivik.livescore.R.layout.follow_sub_activity_gray)
        val theme = themeService.currentTheme()

        // setup toolbar
        setSupportActionBar(findViewById(se.velrivik.livescore.R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.chose_a_player)
        // mutate gives this drawable its own state, so the color filter does not tint other users
        // of the same icon. SRC_IN paints the icon's shape in the theme text color.
        val closeDrawable = ContextCompat.getDrawable(this, R.drawable.ic_close_24px)?.apply {
            mutate()?.let {
                theme.textColor.apply {
                    it.setColorFilter(this, PorterDuff.Mode.SRC_IN)
                }
            }
        }
        supportActionBar?.setHomeAsUpIndicator(closeDrawable)
        toolbar.setBackgroundColor(theme.primaryColor)
        toolbar.setTitleTextColor(theme.textColor)

        // Missing long extras default to 0. Missing string extras come back null and are passed on
        // as null.
        val matchId = intent.getLongExtra(INTENT_EXTRA_MATCH_ID, 0)
        val playerId = intent.getLongExtra(INTENT_EXTRA_PLAYER_ID, 0)
        val homeId = intent.getLongExtra(INTENT_EXTRA_HOME_TEAM_ID, 0)
        val awayId = intent.getLongExtra(INTENT_EXTRA_AWAY_TEAM_ID, 0)
        val homeName = intent.getStringExtra(INTENT_EXTRA_HOME_TEAM_NAME)
        val awayName = intent.getStringExtra(INTENT_EXTRA_AWAY_TEAM_NAME)
        val sponsorLogo = intent.getStringExtra(INTENT_EXTRA_SPONSOR_LOGO)
        val sponsorName = intent.getStringExtra(INTENT_EXTRA_SPONSOR_NAME)
        val title = intent.getStringExtra(INTENT_EXTRA_POTM_TITLE)

        // Reuses the same key constants, so the fragment reads its arguments with the keys the
        // intent used.
        val fragment = VoteLineupFragment().apply {
            arguments = Bundle().apply {
                putLong(INTENT_EXTRA_MATCH_ID, matchId)
                putLong(INTENT_EXTRA_PLAYER_ID, playerId)
                putLong(INTENT_EXTRA_HOME_TEAM_ID, homeId)
                putLong(INTENT_EXTRA_AWAY_TEAM_ID, awayId)
                putString(INTENT_EXTRA_HOME_TEAM_NAME, homeName)
                putString(INTENT_EXTRA_AWAY_TEAM_NAME, awayName)
                putString(INTENT_EXTRA_SPONSOR_LOGO, sponsorLogo)
                putString(INTENT_EXTRA_SPONSOR_NAME, sponsorName)
                putString(INTENT_EXTRA_POTM_TITLE, title)
            }
        }
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(se.velrivik.livescore.R.id.fragment_container, fragment)
        transaction.commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up button shows the close icon set above and dismisses the screen.
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun votingDone() {
        finish()
    }

    /**
     * Keys shared by the launching intent and the fragment's arguments.
     */
    companion object {
        const val INTENT_EXTRA_MATCH_ID = "intent_extra_match_id"
        const val INTENT_EXTRA_PLAYER_ID = "intent_extra_player_id"
        const val INTENT_EXTRA_HOME_TEAM_ID = "intent_extra_home_team_id"
        const val INTENT_EXTRA_AWAY_TEAM_ID = "intent_extra_away_team_id"
        const val INTENT_EXTRA_HOME_TEAM_NAME = "intent_extra_home_team_name"
        const val INTENT_EXTRA_AWAY_TEAM_NAME = "intent_extra_away_team_name"
        const val INTENT_EXTRA_SPONSOR_LOGO = "intent_extra_sponsor_logo"
        const val INTENT_EXTRA_SPONSOR_NAME = "intent_extra_sponsor_name"
        const val INTENT_EXTRA_POTM_TITLE = "intent_extra_potm_title"
    }
}
