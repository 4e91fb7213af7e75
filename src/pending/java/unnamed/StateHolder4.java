/*
 * Holds a value animation between an initial and a target value. The constructor seeds an
 * observable state with the initial value and builds a ValueAnimation from the config, the
 * converter and both end values. getValue reads only that state, not the animation.
 */
package unnamed;

public final class StateHolder4 implements State {
    public boolean finished;
    public boolean restartRequested;
    public long timeOffset;
    public final AnimationHost owner;
    public Object initialValue;
    public Object targetValue;
    public final ValueConverter converter;
    public final ValueState state;
    public ValueAnimation animation;

    public StateHolder4(AnimationHost owner, Object initialValue, Object targetValue, ValueConverter converter, AnimationConfig config) {
        this.owner = owner;
        this.initialValue = initialValue;
        this.targetValue = targetValue;
        this.converter = converter;
        state = StateFactory.create(initialValue);
        // animation is not final, so it can be replaced later. state stays the one instance
        // created here.
        animation = new ValueAnimation(config, converter, this.initialValue, this.targetValue, null);
    }

    @Override
    public final Object getValue() {
        return state.getValue();
    }
}
