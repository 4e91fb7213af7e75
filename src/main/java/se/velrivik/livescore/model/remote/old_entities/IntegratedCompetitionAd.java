/*
 * Concrete follow ad that adds nothing to IntegratedFollowAd; only its type differs.
 */
package se.velrivik.livescore.model.remote.old_entities;

public class IntegratedCompetitionAd extends IntegratedFollowAd {

}
