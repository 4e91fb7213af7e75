/*
 * A team feed entry that groups several table items under one TABLES entry titled with the tables
 * string resource. Only code in this package can create it, and its list stays null until setItems
 * is called.
 */
package se.velrivik.livescore.activities.follow;

import java.util.List;

import se.velrivik.livescore.R;
import se.velrivik.livescore.follow.TeamFeedItem;
import se.velrivik.livescore.follow.TeamTableFeedItem;

public class TeamTableFeedItemHolder extends TeamFeedItem {
	
	private List<TeamTableFeedItem> items;	
	
	TeamTableFeedItemHolder() {
		super(R.string.tables);
	}

	public List<TeamTableFeedItem> getItems() {
		return items;
	}

	public void setItems(List<TeamTableFeedItem> items) {
		this.items = items;
	}

	@Override
	public TeamFeedItemType getType() {
		return TeamFeedItemType.TABLES;
	}

}
