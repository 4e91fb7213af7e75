/*
 * Node that passes its callback a SwitchLambda4 built around itself on attach, and null on detach.
 */
package unnamed;

public final class CallbackHolder5 extends BaseNode {
    public Callback callback;
    public final SwitchLambda4 argument;

    public CallbackHolder5(Callback callback) {
        this.callback = callback;
        // Built once per node, so every attach hands the callback the same instance.
        this.argument = new SwitchLambda4(this, (byte) 9);
    }

    @Override
    public final void onAttach() {
        this.callback.invoke(this.argument);
    }

    @Override
    public final void onDetach() {
        this.callback.invoke(null);
    }
}
