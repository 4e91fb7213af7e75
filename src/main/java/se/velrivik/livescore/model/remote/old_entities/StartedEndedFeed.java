/*
 * Live feed item type that adds only a serialization version to LiveFeed.
 */
package se.velrivik.livescore.model.remote.old_entities;

public class StartedEndedFeed extends LiveFeed {

    private static final long serialVersionUID = 8335198888892037138L;
}
