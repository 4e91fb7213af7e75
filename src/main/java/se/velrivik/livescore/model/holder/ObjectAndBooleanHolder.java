package se.velrivik.livescore.model.holder;

/**
 * Pairs an object with a flag that goes with it, e.g. a team with whether the user follows it, or a
 * lineup's injuries and suspensions with whether they are the home team's. The flag may be changed
 * afterwards; the object stays.
 */
public class ObjectAndBooleanHolder<O> {

    private final O object;
    private boolean bool;

    public ObjectAndBooleanHolder(O object, boolean bool) {
        this.object = object;
        this.bool = bool;
    }

    public O getObject() {
        return object;
    }

    public boolean getBoolean() {
        return bool;
    }

    public void setBoolean(boolean bool) {
        this.bool = bool;
    }
}
