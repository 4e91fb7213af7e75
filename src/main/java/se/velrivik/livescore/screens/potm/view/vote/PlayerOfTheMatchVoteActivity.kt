/*
 * Hosts the vote fragment on a screen started with the intent built in the companion. onCreate
 * reads back its extras and hands them to the fragment as arguments under the same keys. The
 * activity's Kodein extends the nearest enclosing KodeinAware context, falling back to the
 * application, and supplies a tagged relay. When the fragment reports votingDone, the activity
 * finishes, and each finish emits Unit on that relay.
 */
package se.velrivik.livescore.screens.potm.view.vote

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.jakewharton.rxrelay2.PublishRelay
import java.io.Serializable
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.erased.instance
import se.velrivik.livescore.R
import se.velrivik.livescore.core.BaseActivity
import se.velrivik.livescore.screens.potm.view.PlayerOfTheMatchEntityIdBundle

/**
 * Vote for player of the match.
 */
class PlayerOfTheMatchVoteActivity : BaseActivity(),
    PlayerOfTheMatchVoteListener {
    /**
     * Built on first access rather than at construction, so the context chain is walked only once
     * the activity is in use.
     */
    override val kodein = Kodein.lazy {
        val activityContext: Context = this@PlayerOfTheMatchVoteActivity
        // Nearest KodeinAware context wrapping this activity, else the application's
        val parentKodein: Kodein = run {
            // The walk starts at the activity but skips it in the check, since the activity is
            // itself KodeinAware and would hand back the Kodein being built.
            var context: Context? = activityContext
            while (context != null) {
                if (context != activityContext && context is KodeinAware) {
                    return@run context.kodein
                }
                // A context that is not a ContextWrapper ends the walk with null, which leads to
                // the application fallback.
                context = (context as? ContextWrapper)?.baseContext
            }
            (activityContext.applicationContext as KodeinAware).kodein
        }
        // Extending makes the parent's bindings, including the tagged relay, resolvable from this
        // activity.
        extend(parentKodein)
    }

    /**
     * The tag picks this particular PublishRelay<Unit> binding out of any others of the same type.
     */
    private val fromVoteEventBus by instance<PublishRelay<Unit>>(tag = "player-of-the-match")

    /**
     * The relay fires after super.finish on every finish path, not only after votingDone.
     */
    override fun finish() {
        super.finish()
        fromVoteEventBus.accept(Unit)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.player_of_the_match_vote_view)

        val entityIdBundle = intent.getParcelableExtra<PlayerOfTheMatchEntityIdBundle>(PARAM_ENTITY_ID_BUNDLE)
        // A missing extra yields 0.
        val playerId: Long = intent.getLongExtra(PARAM_PLAYER_ID, 0)
        // Read as a nullable Serializable, so an absent extra passes null into the fragment's
        // arguments.
        val metaData: Serializable? = intent.getSerializableExtra(PARAM_META_DATA)

        // The extras are repacked under the same keys the intent used, so the fragment reads the
        // values the caller supplied.
        val fragment = PlayerOfTheMatchVoteFragment().apply {
            arguments = bundleOf(
                PARAM_ENTITY_ID_BUNDLE to entityIdBundle,
                PARAM_PLAYER_ID to playerId,
                PARAM_META_DATA to metaData
            )
        }

        // Replace swaps out whatever the container already holds for this new fragment.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment).commit()
    }

    /**
     * Reached through the binding's finish event; finish then emits on the relay.
     */
    override fun votingDone() {
        finish()
    }

    companion object {

        private const val PARAM_ENTITY_ID_BUNDLE = "intent_extra_entity_id_bundle"
        private const val PARAM_PLAYER_ID = "intent_extra_player_id"
        private const val PARAM_META_DATA = "intent_extra_potm_vote_meta_data"

        /**
         * Builds the intent whose three extras onCreate unpacks.
         */
        fun intent(
            context: Context,
            entityIdBundle: PlayerOfTheMatchEntityIdBundle,
            playerId: Long,
            metaData: PlayerOfTheMatchVoteScreenMetaData
        ) = Intent(context, PlayerOfTheMatchVoteActivity::class.java)
            .putExtra(PARAM_ENTITY_ID_BUNDLE, entityIdBundle)
            .putExtra(PARAM_PLAYER_ID, playerId)
            .putExtra(PARAM_META_DATA, metaData)
    }
}
