/*
 * Tells Glance where team widget state lives and how it is encoded: one DataStore file per
 * fileKey, written and read by the serializer taken from dependency injection.
 */
package se.velrivik.livescore.team_widget.state

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import androidx.glance.state.GlanceStateDefinition
import java.io.File
import org.kodein.di.KodeinAware
import org.kodein.di.erased.instance

object TeamWidgetStateDefinition : GlanceStateDefinition<TeamWidgetState> {

    override suspend fun getDataStore(context: Context, fileKey: String): DataStore<TeamWidgetState> {
        // Requires the application object to implement KodeinAware; otherwise this cast throws.
        val teamWidgetStateSerializer by (context.applicationContext as KodeinAware).kodein.instance<TeamWidgetStateSerializer>()
        return DataStoreFactory.create(
            serializer = teamWidgetStateSerializer,
            produceFile = { context.dataStoreFile(fileKey) },
        )
    }

    /**
     * Must name the same file as produceFile above so that Glance finds the data the store writes.
     */
    override fun getLocation(context: Context, fileKey: String): File {
        return context.dataStoreFile(fileKey)
    }
}
