/*
 * Stores five transfer items through TransferNewsDao.insertItem and reads one team's news back
 * with getTransfersForTeam, passing 7 and 30 as the two windows in days. Each item's publish time
 * is set relative to the current clock, so the windows are measured from now rather than from
 * fixed dates. Only ids and the receiving team are checked, not order or other fields.
 */
package se.velrivik.livescore.sql;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import se.velrivik.livescore.model.remote.Team;
import se.velrivik.livescore.remote.TransferNewsItem;
import se.velrivik.livescore.remote.TransferNewsItem.TransferConfidence;

/**
 * A team's transfer news as TransferNewsDao stores it and reads it back: rumours reach back the
 * rumour window, confirmed transfers the longer confirmed window, and other teams' news stays out.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferNewsDaoTest {

    private TransferNewsDao dao;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        SQLiteDatabase db = Dao.database(app);
        // Both the news table and its vote table are dropped and recreated before the DAO is
        // built, so each run starts from empty tables made from the DAO's own SQL.
        db.execSQL("DROP TABLE IF EXISTS " + TransferNewsDao.tableName);
        db.execSQL("DROP TABLE IF EXISTS " + TransferNewsDao.VoteTable.tableName);
        db.execSQL(TransferNewsDao.createTableSql);
        db.execSQL(TransferNewsDao.VoteTable.createTableSql);
        dao = new TransferNewsDao(app);
    }

    @Test
    public void aTeamsNewsKeepsRecentRumoursAndLongerConfirmedTransfers() {
        Team team = team(101);
        // Trace with windows of 7 and 30 days: item 1 (HIGH, 2 days) is inside 7, item 2 (HIGH, 10
        // days) is outside it, item 3 (CONFIRMED, 10 days) is inside 30, item 4 (CONFIRMED, 40
        // days) is outside it, and item 5 goes to team 102; so only 1 and 3 come back.
        dao.insertItem(item(1, team, TransferConfidence.HIGH, 2));
        dao.insertItem(item(2, team, TransferConfidence.HIGH, 10));
        dao.insertItem(item(3, team, TransferConfidence.CONFIRMED, 10));
        dao.insertItem(item(4, team, TransferConfidence.CONFIRMED, 40));
        dao.insertItem(item(5, team(102), TransferConfidence.CONFIRMED, 2));

        List<Long> ids = new ArrayList<>();
        for (TransferNewsItem item : dao.getTransfersForTeam(team, 7, 30)) {
            ids.add(item.getId());
            assertEquals(101L, item.getToTeam().getId());
        }
        // The DAO's order is not part of the contract under test; sorting by natural order lets
        // the list compare equal whatever order the rows arrive in.
        ids.sort(null);

        assertEquals(List.of(1L, 3L), ids);
    }

    private static Team team(long id) {
        Team team = new Team();
        team.setId(id);
        return team;
    }

    /**
     * Every item is a TRANSFER to the given team, published the given number of whole days before
     * now; 2 days is 172,800,000 ms back.
     */
    private static TransferNewsItem item(long id, Team to, TransferConfidence confidence, int daysAgo) {
        TransferNewsItem item = new TransferNewsItem();
        item.setId(id);
        item.setToTeam(to);
        item.setType(TransferNewsItem.TransferType.TRANSFER);
        item.setConfidence(confidence);
        item.setPublishedAt(new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(daysAgo)));
        return item;
    }
}
