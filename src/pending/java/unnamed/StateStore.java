/*
 * Per-instance state: a holder created around NodeUtils(0L) plus a new StateGate.
 */
package unnamed;

public final class StateStore implements StateSource {
    public final LazyHolder state = ComposeUtils2.createHolder(new NodeUtils(0L));
    public final StateGate gate = new StateGate();
}
