/*
 * Data access for home teams over the home_team table, built like the followed team DAO but with
 * local priority updates. Reads are ordered by local_priority, then priority, then name. Inserts
 * and removals are deferred Completables, while the two local priority updates run at once on the
 * calling thread inside a transaction. The list version wraps the superclass logic so all its
 * updates commit together.
 */
package se.velrivik.livescore.multiball.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;

import java.util.List;

import se.velrivik.livescore.multiball.database.converters.IntListConverter;
import se.velrivik.livescore.multiball.database.converters.SexConverter;
import se.velrivik.livescore.multiball.database.entities.HomeTeam;

public final class HomeTeamDao_Impl extends HomeTeamDao {
  final SexConverter sexConverter = new SexConverter();

  final IntListConverter intListConverter = new IntListConverter();

  final RoomDatabase database;

  final EntityInsertionAdapter<HomeTeam> insertionAdapter;

  final EntityDeletionOrUpdateAdapter<HomeTeam> deletionAdapter;

  final SharedSQLiteStatement removeByIdStatement;

  /**
   * One shared statement reused across calls, so each use must pair acquire with release.
   */
  private final SharedSQLiteStatement updateLocalPriorityStatement;

  public HomeTeamDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new HomeTeamInsertionAdapter(this, database);
    this.deletionAdapter = new HomeTeamDeletionAdapter(this, database);
    this.removeByIdStatement = new RemoveHomeTeamByIdStatement(this, database);
    this.updateLocalPriorityStatement = new UpdateHomeTeamLocalPriorityStatement(this, database);
  }

  @Override
  public io.reactivex.p<List<HomeTeam>> getHomeTeams() {
    // For example, a row with local_priority 0 sorts before one with 1 whatever their priority;
    // rows with equal local_priority sort by priority and then by name.
    final String sql = "SELECT * from home_team ORDER BY local_priority, priority, name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
    return RxRoom.a(database, new String[]{"home_team"}, new HomeTeamsQueryCallable(this, _statement));
  }

  @Override
  public Completable insertHomeTeam(HomeTeam team) {
    return Completable.fromCallable(new InsertHomeTeamCallable(this, team));
  }

  @Override
  public Completable insertHomeTeams(List<HomeTeam> team) {
    return Completable.fromCallable(new InsertHomeTeamsCallable(this, team));
  }

  @Override
  public Completable removeHomeTeam(HomeTeam team) {
    return Completable.fromCallable(new RemoveHomeTeamCallable(this, team));
  }

  @Override
  public Completable removeHomeTeamById(long teamId) {
    return Completable.fromCallable(new RemoveHomeTeamByIdCallable(this, teamId));
  }

  @Override
  public void updateHomeTeamLocalPriorityById(long id, long localPriority) {
    // Room checks that no suspending transaction is open before this blocking update runs.
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateLocalPriorityStatement.acquire();
    // Bind order matters: localPriority fills the first placeholder and id the second, so a call
    // with id 42 and localPriority 3 binds 3 and then 42.
    _stmt.bindLong(1, localPriority);
    _stmt.bindLong(2, id);
    database.beginTransaction();
    try {
      _stmt.z();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // Release sits in finally so the shared statement is handed back even when the update
      // throws.
      updateLocalPriorityStatement.release(_stmt);
    }
  }

  @Override
  public void updateHomeTeamsLocalPriorityById(List<Long> ids) {
    // If the superclass call throws, setTransactionSuccessful is skipped and endTransaction rolls
    // back every write it made in this transaction.
    database.beginTransaction();
    try {
      super.updateHomeTeamsLocalPriorityById(ids);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
