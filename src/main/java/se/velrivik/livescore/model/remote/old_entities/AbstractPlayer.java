package se.velrivik.livescore.model.remote.old_entities;

/**
 * The player type that the older search ad (ads.SearchAd) lists, a player with an id and a
 * name; the lineup Player is one.
 */
public abstract class AbstractPlayer extends IdObject {
    public abstract String getName();
}
