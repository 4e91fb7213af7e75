/*
 * Shows a playoff tree for one tournament in a Compose view, fed by a tournament id, name and tree
 * URL passed as intent extras. The companion's intent and start are the way to build that intent
 * with matching keys, which onCreate later reads back. The activity's Kodein container extends a
 * parent container found from its context chain or the application. onCreate first switches the
 * window to edge-to-edge, then reads the extras and hosts PlayoffTree inside wrapper composables,
 * finishing the activity when PlayoffTree invokes its trailing lambda.
 */
package se.velrivik.livescore.screens.playoff_trees

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.WindowCompat
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import se.velrivik.livescore.core.BaseActivity
import se.velrivik.livescore.platform.Decor
import se.velrivik.livescore.platform.ForzaTheme
import se.velrivik.livescore.platform.components.User
import se.velrivik.livescore.platform.disableForceDarkHack
import se.velrivik.livescore.platform.rememberThemeState
import se.velrivik.livescore.screens.playoff_trees.tree.PlayoffTree

class PlayoffTreeActivity : BaseActivity() {

    companion object {
        private const val TOURNAMENT_NAME_EXTRA = "TOURNAMENT_NAME"
        private const val TREE_URL_EXTRA = "TREE_URL"
        private const val TOURNAMENT_ID_EXTRA = "TOURNAMENT_ID"

        /**
         * Builds an explicit intent whose extra keys are the constants above, so onCreate can read
         * them back; start just launches this intent.
         */
        fun intent(
            context: Context,
            tournamentId: Long,
            tournamentName: String,
            treeUrl: String
        ) = Intent(context, PlayoffTreeActivity::class.java)
            .putExtra(TOURNAMENT_NAME_EXTRA, tournamentName)
            .putExtra(TREE_URL_EXTRA, treeUrl)
            .putExtra(TOURNAMENT_ID_EXTRA, tournamentId)

        fun start(
            context: Context,
            tournamentId: Long,
            tournamentName: String,
            treeUrl: String
        ) {
            context.startActivity(intent(context, tournamentId, tournamentName, treeUrl))
        }
    }

    /**
     * Being lazy, the container is only built the first time kodein is read.
     */
    override val kodein = Kodein.lazy {
        val activity: Context = this@PlayoffTreeActivity
        // Walk the context chain for the closest KodeinAware context other than this activity,
        // falling back to the application context.
        var context: Context? = activity
        var parentKodein: Kodein? = null
        while (context != null) {
            // Skipping the activity itself keeps the lookup from reading this same container while
            // it is still being built.
            if (context != activity && context is KodeinAware) {
                parentKodein = context.kodein
                break
            }
            // Only a ContextWrapper has a base context; any other context ends the walk with null.
            context = (context as? ContextWrapper)?.baseContext
        }
        // If no parent was found, the application must be KodeinAware, otherwise the cast throws
        // ClassCastException.
        extend(parentKodein ?: (activity.applicationContext as KodeinAware).kodein)
        // The array is empty, so no modules are imported here.
        emptyArray<Kodein.Module>().forEach { importOnce(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        WindowCompat.setDecorFitsSystemWindows(
            window,
            false
        )
        super.onCreate(savedInstanceState)
        // A missing id silently becomes 0, while a missing name or URL throws
        // IllegalStateException through error.
        val tournamentId = intent.getLongExtra(TOURNAMENT_ID_EXTRA, 0L)
        val tournamentName = intent.getStringExtra(TOURNAMENT_NAME_EXTRA)
            ?: error("No tournament name")
        val treeUrl = intent.getStringExtra(TREE_URL_EXTRA)
            ?: error("No tree url")

        ComposeView(this).apply {
            setContent {
                ProvideContext {
                    User {
                        Decor {
                            ForzaTheme(rememberThemeState()) {
                                PlayoffTree(
                                    tournamentId = tournamentId,
                                    tournamentName = tournamentName,
                                    treeUrl = treeUrl
                                ) {
                                    // Passed as PlayoffTree's trailing lambda, so that screen
                                    // decides when the activity closes.
                                    finish()
                                }
                            }
                        }
                    }
                }
            }
            disableForceDarkHack()
        }.let {
            setContentView(it)
        }
    }
}
