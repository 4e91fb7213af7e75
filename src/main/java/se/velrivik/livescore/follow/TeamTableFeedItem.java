/*
 * A team feed entry of type TABLES, titled with the table string. It holds a tournament, a season
 * and a separate top season, one table beside a collection of tables, and a flag for whether a
 * playoff tree exists. All are plain fields set through setters, and they stay null or false until
 * set.
 */
package se.velrivik.livescore.follow;

import java.util.Collection;

import se.velrivik.livescore.R;
import se.velrivik.livescore.model.remote.old_entities.Season;
import se.velrivik.livescore.model.remote.old_entities.Tournament;
import se.velrivik.livescore.model.remote.old_entities.TournamentTable;

public class TeamTableFeedItem extends TeamFeedItem {

  private Collection<TournamentTable> tables;
  /**
   * table is kept beside the tables collection. Nothing here checks that it belongs to that
   * collection.
   */
  private TournamentTable table;
  private Season season;
  /**
   * topSeason is stored separately from season. The class neither compares them nor derives one
   * from the other.
   */
  private Season topSeason;
  private Tournament tournament;
  private boolean hasPlayoffTree;

  public TeamTableFeedItem() {
        super(R.string.table);
  }

  public Season getSeason() {
    return season;
  }

  public void setSeason(Season season) {
    this.season = season;
  }

  public TournamentTable getTable() {
    return table;
  }

  public void setTable(TournamentTable table) {
    this.table = table;
  }

  public Collection<TournamentTable> getTables() {
    return tables;
  }

  public void setTables(Collection<TournamentTable> tables) {
    this.tables = tables;
  }

  public Season getTopSeason() {
    return topSeason;
  }

  public void setTopSeason(Season topSeason) {
    this.topSeason = topSeason;
  }

  public Tournament getTournament() {
    return tournament;
  }

  public void setTournament(Tournament tournament) {
    this.tournament = tournament;
  }

  @Override
  public TeamFeedItemType getType() {
    return TeamFeedItemType.TABLES;
  }

  public boolean isHasPlayoffTree() {
    return hasPlayoffTree;
  }

  public void setHasPlayoffTree(boolean hasPlayoffTree) {
    this.hasPlayoffTree = hasPlayoffTree;
  }
}
