/*
 * Room database implementation over three tables: followed_team, home_team and
 * followed_tournament. createOpenHelper builds the SQLite helper from the given configuration, and
 * createInvalidationTracker registers the three table names. Each DAO accessor creates its DAO on
 * first use, bound to this database, and reuses it afterwards. clearAllTables passes a DELETE for
 * each table inside one transaction, then runs maintenance statements on the same connection.
 */
package se.velrivik.livescore.multiball.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.Set;

import se.velrivik.livescore.multiball.database.dao.FollowedTeamDao;
import se.velrivik.livescore.multiball.database.dao.FollowedTeamDao_Impl;
import se.velrivik.livescore.multiball.database.dao.HomeTeamDao;
import se.velrivik.livescore.multiball.database.dao.HomeTeamDao_Impl;
import se.velrivik.livescore.multiball.database.dao.TournamentDao;
import se.velrivik.livescore.multiball.database.dao.TournamentDao_Impl;

public final class DefaultDatabase_Impl extends DefaultDatabase {
  /**
   * Volatile so the unlocked read in the accessor sees a fully constructed DAO once another thread
   * has published it.
   */
  private volatile FollowedTeamDao followedTeamDao;

  private volatile HomeTeamDao homeTeamDao;

  private volatile TournamentDao tournamentDao;

  @Override
  public void clearAllTables() {
    // Room throws here when called on the main thread unless main thread queries are allowed, so
    // callers must clear tables from a background thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().a();
    // If any DELETE call throws, setTransactionSuccessful is skipped and endTransaction rolls back
    // the whole set.
    try {
      super.beginTransaction();
      _db.b("DELETE FROM `followed_team`");
      _db.b("DELETE FROM `home_team`");
      _db.b("DELETE FROM `followed_tournament`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.d("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.F()) {
        _db.b("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Lists the same three table names that the DAO queries hand to RxRoom.a; no shadow tables or
    // views are mapped.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "followed_team","home_team","followed_tournament");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The two hex strings go to RoomOpenHelper as its hash arguments, next to a delegate built
    // with this database.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new DefaultDatabaseOpenHelperDelegate(this, 1), "7118b084fc2bd434f7a040cbe1c0a242", "b1ecf6056abad4ad6e3a89db5b197a4c");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public FollowedTeamDao followedTeamDao() {
    if (followedTeamDao != null) {
      return followedTeamDao;
    } else {
      // The second null check inside synchronized stops two threads that both saw null from each
      // building a DAO.
      synchronized(this) {
        if(followedTeamDao == null) {
          followedTeamDao = new FollowedTeamDao_Impl(this);
        }
        return followedTeamDao;
      }
    }
  }

  @Override
  public HomeTeamDao homeTeamDao() {
    if (homeTeamDao != null) {
      return homeTeamDao;
    } else {
      synchronized(this) {
        if(homeTeamDao == null) {
          homeTeamDao = new HomeTeamDao_Impl(this);
        }
        return homeTeamDao;
      }
    }
  }

  @Override
  public TournamentDao tournamentDao() {
    if (tournamentDao != null) {
      return tournamentDao;
    } else {
      synchronized(this) {
        if(tournamentDao == null) {
          tournamentDao = new TournamentDao_Impl(this);
        }
        return tournamentDao;
      }
    }
  }
}
