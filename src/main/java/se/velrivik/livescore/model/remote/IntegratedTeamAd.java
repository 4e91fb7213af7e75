package se.velrivik.livescore.model.remote;

/**
 * Team variant of the follow ad, adding nothing to its parent's custom-data accessors.
 */
public class IntegratedTeamAd extends IntegratedFollowAd {

}
