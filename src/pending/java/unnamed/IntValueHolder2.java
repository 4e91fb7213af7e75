/*
 * WorkerResult that carries one int; the no-argument constructor uses -256 as the value.
 */
package unnamed;

public final class IntValueHolder2 extends WorkerResult {
    public final int value;

    public IntValueHolder2(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public IntValueHolder2() {
        this(-256);
    }
}
