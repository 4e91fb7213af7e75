/*
 * Pairs a fixed value with a Timeline; state reads mutableState.timeline once at construction, so
 * later changes to that field are not seen here.
 */
package unnamed;

public final class ValueHolder implements StateHolder {
    public final Object value;
    public Timeline state;

    public ValueHolder(Object obj, LazyMediaSource mutableState) {
        this.value = obj;
        this.state = mutableState.timeline;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Timeline getState() {
        return this.state;
    }
}
