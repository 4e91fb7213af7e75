/*
 * Each test starts from an empty news table recreated from the DAO's own SQL, builds items with
 * the news helper, saves them, marks some read by passing the stored copy from findById to
 * setAppNewsRead, and then checks what the read queries return.
 */
package se.velrivik.livescore.sql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import se.velrivik.livescore.model.remote.old_entities.AppNews;

/**
 * AppNewsDao writes and reads its table through Robolectric's SQLite: a news item marked read stays
 * read when the server's copy of it is saved again, and only read items updated after a date are
 * listed as read since then.
 */
@RunWith(RobolectricTestRunner.class)
public class AppNewsDaoTest {

    private AppNewsDao dao;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Dropping the table before creating it clears rows left by earlier runs, so ids such as
        // 41 or 51 start out unsaved.
        Dao.database(app).execSQL("DROP TABLE IF EXISTS " + AppNewsDao.tableName);
        Dao.database(app).execSQL(AppNewsDao.createTableSql);
        dao = new AppNewsDao(app);
    }

    private static AppNews news(long id, long updatedAt, String headline) {
        AppNews news = new AppNews();
        news.setId(id);
        // The creation time is kept 1000 ms before the update time, so an updatedAt of 5000 gives
        // a createdAt of 4000.
        news.setCreatedAt(Long.valueOf(updatedAt - 1000));
        news.setUpdatedAt(Long.valueOf(updatedAt));
        news.setHeadline(headline);
        news.setStatus(true);
        return news;
    }

    @Test
    public void aReadItemStaysReadWhenTheServersCopyIsSavedAgain() {
        dao.save(news(41, 5000, "Old headline"));
        dao.setAppNewsRead(dao.findById(41L));

        // The same id 41 is saved again with a newer updatedAt and headline; the assertions expect
        // both to be replaced while the read flag stays set.
        dao.save(news(41, 6000, "New headline"));

        AppNews stored = dao.findById(41L);
        assertEquals("New headline", stored.getHeadline());
        assertTrue(stored.isRead());
        assertEquals(Long.valueOf(6000), stored.getUpdatedAt());
    }

    @Test
    public void readSinceListsOnlyReadItemsUpdatedAfterTheDate() {
        dao.save(news(51, 1000, "read, old"));
        dao.save(news(52, 9000, "read, new"));
        dao.save(news(53, 9000, "unread, new"));
        dao.setAppNewsRead(dao.findById(51L));
        dao.setAppNewsRead(dao.findById(52L));

        // With a cutoff of 5000: item 51 is read but was updated at 1000, item 53 was updated at
        // 9000 but is unread, so only 52 qualifies. getReadNews has no date, so it lists both 51
        // and 52.
        List<AppNews> since = new ArrayList<>(dao.getReadNewsSince(new Date(5000)));

        assertEquals(1, since.size());
        assertEquals(52, since.get(0).getId());
        assertEquals(2, dao.getReadNews().size());
    }
}
