/*
 * Function0 whose kind byte selects one query or construction against an AdPresenter: its current
 * state value, a new container view, or a Boolean test of the state.
 */
package unnamed;

import android.widget.FrameLayout;

import kotlin.jvm.functions.Function0;

public final class ScreenStateSupplier implements Function0 {
    public final byte kind;
    public final AdPresenter presenter;

    public ScreenStateSupplier(AdPresenter adPresenter, byte kind) {
        super();
        this.kind = kind;
        this.presenter = adPresenter;
    }

    @Override
    public final Object invoke() {
        // Kinds 2 to 4 test the type of the current stateFlow value, which gives false for a null
        // value; any kind outside 0 to 4 instead checks that getCurrentState is non-null.
        switch(this.kind) {
            case 0: {
                return this.presenter.stateFlow.getValue();
            }
            case 1: {
                // A new FrameLayout is built on every call and never reused.
                FrameLayout layout = new FrameLayout(this.presenter.context);
                layout.setLayoutParams(new FrameLayout.LayoutParams(-1, -2, 17));
                layout.setFocusable(false);
                layout.setDescendantFocusability(393216);
                return layout;
            }
            case 2: {
                return this.presenter.stateFlow.getValue() instanceof Loaded2;
            }
            case 3: {
                return this.presenter.stateFlow.getValue() instanceof ErrorState2;
            }
            case 4: {
                return this.presenter.stateFlow.getValue() instanceof EmptyState2;
            }
            default: {
                return this.presenter.getCurrentState() != null;
            }
        }
    }
}
