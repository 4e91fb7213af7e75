/*
 * Base for entries in a team feed. Each entry holds a title string resource, and each subclass
 * reports its TeamFeedItemType so callers can tell the kinds of entry apart.
 */
package se.velrivik.livescore.follow;

import se.velrivik.livescore.legacy.api.model.entities.IdObject;

public abstract class TeamFeedItem extends IdObject {


  public static enum TeamFeedItemType {
    TABLES, AD, POPULAR_NEWS, TRANSFER_RUMOURS, FIXTURES, COMPETES_IN, APPROVAL, INJURIES_AND_SUSPENSIONS, SQUAD
  }

  private int titleResource;

  public TeamFeedItem(int titleResource) {
    this.titleResource = titleResource;
  }

  public int getTitleResource() {
    return titleResource;
  }

  public void setTitleResource(int titleResource) {
    this.titleResource = titleResource;
  }

  public abstract TeamFeedItemType getType();


}
