package se.velrivik.livescore.storage

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import se.velrivik.livescore.domain.TournamentTable
import java.util.Date

/**
 * The older match storage on the Paper store that the start-up task list opens: a match's table
 * is kept under the match and read back, and clearing it removes it.
 */
@RunWith(RobolectricTestRunner::class)
class MatchStorageImplTest {

    @Test
    fun aMatchsTableIsKeptAndCleared() {
        val app = RuntimeEnvironment.getApplication()
        val storage = MatchStorageImpl(5001L, (app as KodeinAware).kodein.direct.instance())
        val table = TournamentTable("Velrivia Premier League", null, emptyList(), Date(0))

        storage.table = table

        assertEquals(table, MatchStorageImpl(5001L, app.kodein.direct.instance()).table)
        assertNull(MatchStorageImpl(5002L, app.kodein.direct.instance()).table)
        storage.table = null
        assertNull(storage.table)
    }
}
