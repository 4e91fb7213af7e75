package se.velrivik.livescore.model.holder;

/**
 * Pairs an object with a flag that goes with it: a team and whether it is followed (the add-team
 * lists toggle it), or a player's injuries/suspensions and whether they are the home team's.
 */
public class ObjectAndBooleanHolder<O> {

    private final O object;
    private boolean value;

    public ObjectAndBooleanHolder(O object, boolean value) {
        this.object = object;
        this.value = value;
    }

    public O getObject() {
        return object;
    }

    public boolean getBoolean() {
        return value;
    }

    public void setBoolean(boolean value) {
        this.value = value;
    }
}
