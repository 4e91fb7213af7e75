/*
 * MatchHolder that also keeps a followed Team. The match and state go to the MatchHolder
 * constructor, the team is set once there, and only a getter exposes it.
 */
package se.velrivik.livescore.model.holder;

import se.velrivik.livescore.model.remote.old_entities.Match;
import se.velrivik.livescore.model.remote.Team;

public class MatchAndFollowedTeamHolder extends MatchHolder {

    private static final long serialVersionUID = 2544648821048018423L;

    private Team followedTeam;



    public MatchAndFollowedTeamHolder(Match match, int state, Team followedTeam) {
        super(match, state);
        this.followedTeam = followedTeam;
    }

    public Team getFollowedTeam() {
        return followedTeam;
    }
}
