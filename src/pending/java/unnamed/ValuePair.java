/*
 * Holds a v25 value and a po9 value as two final fields.
 */
package unnamed;

public final class ValuePair {
    public final v25 first;
    public final po9 second;

    public ValuePair(v25 first, po9 second) {
        this.first = first;
        this.second = second;
    }
}
