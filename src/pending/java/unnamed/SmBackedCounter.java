/*
 * Counter that passes its StateMachine owner and initial value straight to CounterBase.
 */
package unnamed;

public final class SmBackedCounter extends CounterBase {

    public SmBackedCounter(StateMachine owner, int initial) {
        super(owner, initial);
    }
}
