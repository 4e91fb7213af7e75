/*
 * One test saves an etag row under an https URL, then looks it up by the http form of the same URL
 * and expects its etag, modified time and object id back. A URL that differs only in its query
 * string finds nothing.
 */
package se.velrivik.livescore.sql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import se.velrivik.livescore.model.remote.old_entities.Etag;

/** RemoteService's requests keep each reply's etag in DbHelper's etag table through EtagDao. */
@RunWith(RobolectricTestRunner.class)
public class EtagDaoTest {

    @Test
    public void anEtagIsStoredAndFoundAgainWhateverTheScheme() {
        // The helper is built directly rather than taken from the application and is closed at the
        // end of the test.
        DbHelper dbHelper = new DbHelper(RuntimeEnvironment.getApplication(), null);
        EtagDao etagDao = new EtagDao(dbHelper);
        Etag etag = new Etag();
        etag.setUrl("https://api.example.org/themes?lang=en");
        etag.setEtag("\"abc123\"");
        etag.setModified("Tue, 15 Dec 2026 08:00:00 GMT");
        etag.setObjectId(7L);
        etagDao.save(etag);

        // Only the scheme differs from the saved URL, yet the same row is expected back.
        Etag found = etagDao.findByUrl("http://api.example.org/themes?lang=en");

        assertEquals("\"abc123\"", found.getEtag());
        assertEquals("Tue, 15 Dec 2026 08:00:00 GMT", found.getModified());
        assertEquals(Long.valueOf(7L), found.getObjectId());
        // Changing lang=en to lang=sv must miss, so the query string is part of the match.
        assertNull(etagDao.findByUrl("https://api.example.org/themes?lang=sv"));
        dbHelper.close();
    }
}
