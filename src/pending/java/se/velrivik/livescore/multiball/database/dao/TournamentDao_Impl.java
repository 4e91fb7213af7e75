/*
 * Data access for followed tournaments over the followed_tournament table, laid out like the home
 * team DAO with an extra priority update. The read query orders by local_priority, then priority,
 * then name. Inserts, removals and updateFollowedTournamentPriority return Completables that act
 * only on subscription, while the local priority methods run synchronously inside a transaction.
 * The constructor builds every adapter and shared statement once, and they last as long as the
 * DAO.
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

import se.velrivik.livescore.multiball.database.entities.FollowedTournament;

public final class TournamentDao_Impl extends TournamentDao {
  final RoomDatabase database;

  final EntityInsertionAdapter<FollowedTournament> insertionAdapter;

  final EntityDeletionOrUpdateAdapter<FollowedTournament> deletionAdapter;

  /**
   * A second EntityDeletionOrUpdateAdapter, kept apart from deletionAdapter and reachable from the
   * callables given this DAO.
   */
  final EntityDeletionOrUpdateAdapter<FollowedTournament> updateAdapter;

  final SharedSQLiteStatement removeByIdStatement;

  private final SharedSQLiteStatement updateLocalPriorityStatement;

  public TournamentDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new TournamentInsertionAdapter(this, database);
    this.deletionAdapter = new TournamentDeletionAdapter(this, database);
    this.updateAdapter = new TournamentUpdateAdapter(this, database);
    this.removeByIdStatement = new RemoveFollowedTournamentByIdStatement(this, database);
    this.updateLocalPriorityStatement = new UpdateFollowedTournamentLocalPriorityStatement(this, database);
  }

  @Override
  public io.reactivex.p<List<FollowedTournament>> getFollowedTournaments() {
    // Sorts like home_team: local_priority first, then priority, then name as the last tiebreaker.
    final String sql = "SELECT * from followed_tournament ORDER BY local_priority, priority, name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
    return RxRoom.a(database, new String[]{"followed_tournament"}, new FollowedTournamentsQueryCallable(this, _statement));
  }

  @Override
  public Completable insertFollowedTournament(FollowedTournament team) {
    return Completable.fromCallable(new InsertFollowedTournamentCallable(this, team));
  }

  @Override
  public Completable insertFollowedTournaments(List<FollowedTournament> teams) {
    return Completable.fromCallable(new InsertFollowedTournamentsCallable(this, teams));
  }

  @Override
  public Completable removeFollowedTournament(FollowedTournament team) {
    return Completable.fromCallable(new RemoveFollowedTournamentCallable(this, team));
  }

  @Override
  public Completable removeFollowedTournamentById(long teamId) {
    return Completable.fromCallable(new RemoveFollowedTournamentByIdCallable(this, teamId));
  }

  /**
   * Blocking update on the calling thread. It binds localPriority to placeholder 1 and id to
   * placeholder 2, so a call with id 7 and localPriority 2 binds 2 and then 7.
   */
  @Override
  public void updateFollowedTournamentLocalPriority(long id, long localPriority) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateLocalPriorityStatement.acquire();
    _stmt.bindLong(1, localPriority);
    _stmt.bindLong(2, id);
    database.beginTransaction();
    try {
      // Runs inside the transaction, so the write commits only if setTransactionSuccessful follows
      // without an exception.
      _stmt.z();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // Released in finally so later calls can reacquire the shared statement even after a
      // failure.
      updateLocalPriorityStatement.release(_stmt);
    }
  }

  @Override
  public Completable updateFollowedTournamentPriority(FollowedTournament team) {
    // Deferred like the inserts: the callable runs on each subscription, not when this method
    // returns.
    return Completable.fromCallable(new UpdateFollowedTournamentPriorityCallable(this, team));
  }

  @Override
  public void updateFollowedTournamentsLocalPriority(List<Long> ids) {
    database.beginTransaction();
    try {
      // If the superclass call throws, setTransactionSuccessful is skipped and endTransaction
      // rolls back all of its writes together.
      super.updateFollowedTournamentsLocalPriority(ids);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
