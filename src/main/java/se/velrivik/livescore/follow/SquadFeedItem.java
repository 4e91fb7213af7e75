/*
 * Team feed entry that holds a manager and a squad list, both filled through setters after
 * construction. The constructor passes the squad string resource to TeamFeedItem, and getType
 * reports SQUAD.
 */
package se.velrivik.livescore.follow;

import java.util.List;

import se.velrivik.livescore.R;
import se.velrivik.livescore.legacy.api.model.entities.Manager;
import se.velrivik.livescore.model.remote.old_entities.SquadPlayer;

/**
 * Squad entry in a team feed: the manager (optional) and the squad's players.
 */
public class SquadFeedItem extends TeamFeedItem {

  /**
   * Null until setManager is called, since a squad may have no manager.
   */
  private Manager manager;
  private List<SquadPlayer> squad;

  public SquadFeedItem() {
    super(R.string.squad);
  }

  public Manager getManager() {
    return manager;
  }

  public void setManager(Manager manager) {
    this.manager = manager;
  }

  public List<SquadPlayer> getSquad() {
    return squad;
  }

  public void setSquad(List<SquadPlayer> squad) {
    this.squad = squad;
  }

  @Override
  public TeamFeedItemType getType() {
    return TeamFeedItemType.SQUAD;
  }
}
