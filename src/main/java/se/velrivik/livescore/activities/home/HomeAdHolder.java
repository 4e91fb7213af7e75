package se.velrivik.livescore.activities.home;

/**
 * Wraps an existing match holder, reusing its IdObject and passing the holder itself to the
 * superclass constructor.
 */
public class HomeAdHolder extends ObjectMatchHolder {

    public HomeAdHolder(ObjectMatchHolder holder) {
        super(holder.getIdObject(), holder);
    }
}
