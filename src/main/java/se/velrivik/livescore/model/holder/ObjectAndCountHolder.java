package se.velrivik.livescore.model.holder;

import java.util.Objects;

/**
 * Pairs an object (a team, a tournament, a match) with a count that goes with it, e.g. its
 * followers or subscriptions. Two holders are equal when they hold equal objects; the count,
 * which callers may change afterwards, takes no part.
 */
public class ObjectAndCountHolder<O> {

    private final O object;
    private int count;

    public ObjectAndCountHolder(O object, int count) {
        this.object = object;
        this.count = count;
    }

    public O getObject() {
        return object;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return Objects.equals(object, ((ObjectAndCountHolder<?>) o).object);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(object);
    }

    @Override
    public String toString() {
        return "ObjectAndCountHolder{object=" + object + ", count=" + count + '}';
    }
}
