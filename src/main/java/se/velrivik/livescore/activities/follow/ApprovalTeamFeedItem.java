/*
 * A team feed item of type APPROVAL that carries a TeamApproval, which is set after construction
 * and stays null until then.
 */
package se.velrivik.livescore.activities.follow;

import se.velrivik.livescore.follow.TeamFeedItem;
import se.velrivik.livescore.model.remote.TeamApproval;

public class ApprovalTeamFeedItem extends TeamFeedItem {

    private TeamApproval teamApproval;
    
    public ApprovalTeamFeedItem(int favoriteTeamId) {
        super(favoriteTeamId);
    }
    
    @Override
    public TeamFeedItemType getType() {
        return TeamFeedItemType.APPROVAL;
    }

    public void setTeamApproval(TeamApproval teamApproval) {
        this.teamApproval = teamApproval;
    }
    
    public TeamApproval getTeamApproval() {
        return teamApproval;
    }
}
