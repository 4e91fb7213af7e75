/*
 * Holds one PairedValue and one PairedListener in final public fields set by the constructor.
 */
package unnamed;

public final class ValuePair2 {
    public final PairedValue first;
    public final PairedListener second;

    public ValuePair2(PairedValue pair, PairedListener listener) {
        this.first = pair;
        this.second = listener;
    }
}
