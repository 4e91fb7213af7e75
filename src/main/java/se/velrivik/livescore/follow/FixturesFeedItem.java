/*
 * A team feed entry of type FIXTURES, titled with the fixtures string. It carries the team's info
 * and a collection of tournament tables, both filled in by setters and null until set.
 */
package se.velrivik.livescore.follow;

import java.util.Collection;

import se.velrivik.livescore.R;
import se.velrivik.livescore.model.remote.old_entities.TeamInfo;
import se.velrivik.livescore.model.remote.old_entities.TournamentTable;

public class FixturesFeedItem extends TeamFeedItem {

  private Collection<TournamentTable> tables;
  private TeamInfo teamInfo;


  public FixturesFeedItem() {
    super(R.string.fixtures);
  }

  public Collection<TournamentTable> getTables() {
    return tables;
  }

  public void setTables(Collection<TournamentTable> tables) {
    this.tables = tables;
  }

  public TeamInfo getTeamInfo() {
    return teamInfo;
  }

  public void setTeamInfo(TeamInfo teamInfo) {
    this.teamInfo = teamInfo;
  }

  @Override
  public TeamFeedItemType getType() {
    return TeamFeedItemType.FIXTURES;
  }

}
