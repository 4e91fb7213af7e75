/*
 * Data access for followed teams over the followed_team table. The constructor builds the helper
 * objects, each given this DAO and its database. The read method builds a stream from a query
 * ordered by name. Each write wraps a callable in a Completable, so nothing reaches the database
 * until the Completable is subscribed, and each subscription runs the callable again.
 */
package se.velrivik.livescore.multiball.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import io.reactivex.Completable;

import java.util.List;

import se.velrivik.livescore.multiball.database.converters.IntListConverter;
import se.velrivik.livescore.multiball.database.converters.SexConverter;
import se.velrivik.livescore.multiball.database.entities.FollowedTeam;

public final class FollowedTeamDao_Impl implements FollowedTeamDao {
  /**
   * These fields are package-private, so the helper classes built with this instance can reach the
   * converters, adapters and statement.
   */
  final SexConverter sexConverter = new SexConverter();

  final IntListConverter intListConverter = new IntListConverter();

  final RoomDatabase database;

  final EntityInsertionAdapter<FollowedTeam> insertionAdapter;

  final EntityDeletionOrUpdateAdapter<FollowedTeam> deletionAdapter;

  final SharedSQLiteStatement removeByIdStatement;

  public FollowedTeamDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new FollowedTeamInsertionAdapter(this, database);
    this.deletionAdapter = new FollowedTeamDeletionAdapter(this, database);
    this.removeByIdStatement = new FollowedTeamRemoveByIdStatement(this, database);
  }

  @Override
  public io.reactivex.p<List<FollowedTeam>> getFollowedTeams() {
    final String sql = "SELECT * from followed_team ORDER BY name";
    // The query has no placeholders, so acquire is given zero bind arguments; rows come back
    // sorted by name.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
    // followed_team here matches a table name registered in DefaultDatabase_Impl's
    // InvalidationTracker.
    return RxRoom.a(database, new String[]{"followed_team"}, new FollowedTeamsQueryCallable(this, _statement));
  }

  @Override
  public Completable insertFollowedTeam(FollowedTeam team) {
    return Completable.fromCallable(new InsertFollowedTeamCallable(this, team));
  }

  @Override
  public Completable insertFollowedTeams(List<FollowedTeam> teams) {
    return Completable.fromCallable(new InsertFollowedTeamsCallable(this, teams));
  }

  @Override
  public Completable removeFollowedTeam(FollowedTeam team) {
    return Completable.fromCallable(new RemoveFollowedTeamCallable(this, team));
  }

  @Override
  public Completable removeFollowedTeamById(long teamId) {
    // Only the id is captured, so removal needs no full FollowedTeam object.
    return Completable.fromCallable(new RemoveFollowedTeamByIdCallable(this, teamId));
  }
}
