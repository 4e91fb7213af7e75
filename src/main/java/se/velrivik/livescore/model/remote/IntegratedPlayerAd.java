package se.velrivik.livescore.model.remote;

/**
 * Player variant of the follow ad, adding nothing to its parent's custom-data accessors.
 */
public class IntegratedPlayerAd extends IntegratedFollowAd {

}
