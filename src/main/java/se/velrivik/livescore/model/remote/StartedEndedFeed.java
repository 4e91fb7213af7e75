/*
 * LiveFeed subclass that adds no fields or behaviour, only its own serialization version.
 */
package se.velrivik.livescore.model.remote;

public class StartedEndedFeed extends LiveFeed{

    private static final long serialVersionUID = 8335198888892037138L;

}
