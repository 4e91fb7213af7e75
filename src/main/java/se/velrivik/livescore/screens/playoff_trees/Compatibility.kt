/*
 * Builds a Kodein module that supplies a PlayoffTreeAdapter for one tournament, using that
 * tournament's tree from the remote features.
 */
package se.velrivik.livescore.screens.playoff_trees

import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.provider
import se.velrivik.livescore.features.model.treeByTournament
import se.velrivik.livescore.features.remote.RemoteFeatures

fun playoffTreeModule(tournamentId: Long, tournamentName: String) =
    Kodein.Module("playoffTreeModule") {
        // A provider runs this block on every retrieval, so each adapter reads playoffTrees as it
        // is at that moment.
        bind() from provider {
            val remoteFeatures: RemoteFeatures = instance()
            val playoffTree = remoteFeatures.playoffTrees.value.treeByTournament(tournamentId)
            PlayoffTreeAdapter(playoffTree, tournamentId, tournamentName)
        }
    }
