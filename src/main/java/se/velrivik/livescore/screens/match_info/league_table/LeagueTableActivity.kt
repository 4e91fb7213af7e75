/*
 * Hosts a league table fragment for an entity id and a TableOf taken from the launching intent.
 * Its dependency container extends the nearest container found up the context chain. onCreate
 * reads the extras and puts the fragment into the layout's container.
 */
package se.velrivik.livescore.screens.match_info.league_table

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Build
import android.os.Bundle
import java.io.Serializable
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import se.velrivik.livescore.core.BaseActivity
import se.velrivik.livescore.screens.match_info.league_table.model.TableOf

class LeagueTableActivity : BaseActivity() {

    companion object {
        private const val ARG_ENTITY_ID = "entity_id"
        private const val ARG_TABLE_OF = "table_of"

        /**
         * tableOf goes in as a Serializable extra and is read back with
         * getSerializableExtraCompat.
         */
        fun intent(context: Context, entityId: Long, tableOf: TableOf): Intent =
            Intent(context, LeagueTableActivity::class.java)
                .putExtra(ARG_ENTITY_ID, entityId)
                .putExtra(ARG_TABLE_OF, tableOf)
    }

    override val kodein = Kodein.lazy {
        val activity: Context = this@LeagueTableActivity
        // Closest Kodein up the context chain, falling back to the application's
        val parentKodein: Kodein = run {
            var current: Context? = activity
            while (current != null) {
                // The activity itself is skipped because its own container is this lazy block, and
                // using it here would recurse.
                if (current != activity && current is KodeinAware) {
                    return@run current.kodein
                }
                // Only a ContextWrapper has a base context. Any other context ends the walk, and
                // the application's container is used instead.
                current = (current as? ContextWrapper)?.baseContext
            }
            (activity.applicationContext as KodeinAware).kodein
        }
        extend(parentKodein)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.a)

        // A missing entity id reads as 0.
        val entityId = intent.getLongExtra(ARG_ENTITY_ID, 0)
        // A missing table type fails at once with IllegalStateException.
        val tableOf = checkNotNull(intent.getSerializableExtraCompat<TableOf>(ARG_TABLE_OF)) { "TableOf not provided." }
        val leagueTableFragment = LeagueTableFragment.newInstance(entityId, tableOf)

        supportFragmentManager
            .beginTransaction()
            .replace(R.id.h, leagueTableFragment)
            .commit()
    }
}

private inline fun <reified T : Serializable> Intent.getSerializableExtraCompat(key: String): T? =
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        @Suppress("DEPRECATION")
        getSerializableExtra(key) as? T
    } else {
        getSerializableExtra(key, T::class.java)
    }
