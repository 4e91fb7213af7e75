/*
 * Opens a fresh in-memory Room database before each test and closes it after, so rows never carry
 * over between tests. The blob tests insert records keyed by file name and key through
 * BlobStorageDao and read them back. The preferences test wraps the same database's preference DAO
 * in DbSharedPreferences and checks a clear plus a put in one commit, including which keys the
 * change listener reports.
 */
package se.velrivik.livescore.multiball.persistence;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.room.Room;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import se.velrivik.livescore.features.BuildInfoImpl;
import se.velrivik.livescore.multiball.persistence.core.database.StorageDatabase;
import se.velrivik.livescore.multiball.persistence.core.preferences.db_preferences.DbSharedPreferences;
import se.velrivik.livescore.multiball.persistence.core.storage.msgpack.BlobStorageDao;
import se.velrivik.livescore.multiball.persistence.core.storage.msgpack.BlobStorageTable;

/**
 * The blob storage that the msgpack caches write to, and the preference records of
 * DbSharedPreferences, opened through Room's generated StorageDatabase_Impl.
 */
@RunWith(RobolectricTestRunner.class)
public class StorageDatabaseTest {

    private StorageDatabase db;
    private BlobStorageDao dao;

    @Before
    public void open() {
        Context context = RuntimeEnvironment.getApplication();
        // Room otherwise throws when a query runs on the main thread; this lets the DAO calls run
        // directly from the tests.
        db = Room.inMemoryDatabaseBuilder(context, StorageDatabase.class).allowMainThreadQueries().build();
        dao = db.blobStorageDao();
    }

    @After
    public void close() {
        db.close();
    }

    private static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    @Test
    public void recordIsReadBackByFileAndKey() {
        dao.insertRecord(new BlobStorageTable(0L, "match_list_cache", "2026-12-14", bytes("a")));
        // Both records share the same key, so the lookup below must match on file and key together
        // to return the first record's bytes.
        dao.insertRecord(new BlobStorageTable(0L, "lineup_cache", "2026-12-14", bytes("b")));

        BlobStorageTable read = dao.getRecordFromFile("match_list_cache", "2026-12-14");

        assertEquals("match_list_cache", read.getFile());
        assertArrayEquals(bytes("a"), read.getValue());
    }

    @Test
    public void deletingAFileLeavesTheOtherFiles() {
        dao.insertRecord(new BlobStorageTable(0L, "match_list_cache", "k1", bytes("a")));
        dao.insertRecord(new BlobStorageTable(0L, "match_list_cache", "k2", bytes("b")));
        dao.insertRecord(new BlobStorageTable(0L, "lineup_cache", "k1", bytes("c")));

        // Removes every record of one file name, whatever its key, and leaves the other file's
        // record with the same key k1 in place.
        dao.deleteFile("match_list_cache");

        assertTrue(dao.getAllRecordsFromFile("match_list_cache").isEmpty());
        List<BlobStorageTable> left = dao.getAllRecordsFromFile("lineup_cache");
        assertEquals(1, left.size());
        assertArrayEquals(bytes("c"), left.get(0).getValue());
    }

    @Test
    public void clearingAndPuttingInOneCommitKeepsOnlyTheNewValues() {
        // The lambda ignores every analytics event. Records are written through
        // dbSharedPreferencesDao of the database opened in open().
        SharedPreferences prefs = new DbSharedPreferences(db.dbSharedPreferencesDao(), new Gson(), new BuildInfoImpl(), event -> { }, "settings");
        List<String> changed = new ArrayList<>();
        SharedPreferences.OnSharedPreferenceChangeListener listener = (p, key) -> changed.add(key);
        prefs.registerOnSharedPreferenceChangeListener(listener);
        // The first commit stores old and notifies the listener. Clearing changed afterwards
        // leaves only the notifications of the combined commit.
        prefs.edit().putString("old", "1").commit();
        changed.clear();

        prefs.edit().clear().putString("new", "2").commit();

        assertFalse(prefs.contains("old"));
        assertEquals("2", prefs.getString("new", null));
        // The listener gets exactly one call, for new. The key removed by clear is not reported.
        assertEquals(List.of("new"), changed);
    }
}
