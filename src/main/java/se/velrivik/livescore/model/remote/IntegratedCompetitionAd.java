/*
 * Competition variant of the follow ad, adding nothing to its parent's custom-data accessors.
 */
package se.velrivik.livescore.model.remote;

public class IntegratedCompetitionAd extends IntegratedFollowAd {

}
