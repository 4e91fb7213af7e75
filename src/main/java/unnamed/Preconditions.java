/*
 * Both helpers throw whenever called: checkArgument raises IllegalArgumentException and checkState
 * raises IllegalStateException, each with the given message.
 */
package unnamed;

public abstract class Preconditions {
    public static final void checkArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void checkState(String message) {
        throw new IllegalStateException(message);
    }
}
