/*
 * A team feed entry that carries an integrated team ad. It reports the AD type so feed code can
 * tell it apart, and passes 0 where other entries pass a string resource.
 */
package se.velrivik.livescore.activities.follow;

import se.velrivik.livescore.follow.TeamFeedItem;
import se.velrivik.livescore.model.remote.IntegratedTeamAd;

public class IntegratedAdFeedItem extends TeamFeedItem {
	
	private IntegratedTeamAd ad;
	
	public IntegratedAdFeedItem() {
		super(0);
	}
	
	public void setAd(IntegratedTeamAd ad) {
		this.ad = ad;
	}
	
	public IntegratedTeamAd getAd() {
		return ad;
	}
	
	@Override
	public TeamFeedItemType getType() {
		return TeamFeedItemType.AD;
	}

}
