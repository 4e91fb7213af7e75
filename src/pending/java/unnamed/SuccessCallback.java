/*
 * Listener whose two callbacks do nothing by default, plus a shared NO_OP instance.
 */
package unnamed;

public interface SuccessCallback extends Listener4 {

    NoOpListener NO_OP = new NoOpListener();

    @Override // unnamed.Listener4
    default void onFailure() { }

    @Override
    default void onSuccess() { }
}
