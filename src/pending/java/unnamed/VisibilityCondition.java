/*
 * Returns one Boolean about the screen model, chosen by the variant byte. Each call reads the
 * model's current states, so the answer is never cached.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class VisibilityCondition implements Function0 {
    public final byte variant;
    public final ScreenStateModel model;

    public VisibilityCondition(ScreenStateModel model, byte variant) {
        this.variant = variant;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        switch(this.variant) {
            case 0:
                return Boolean.valueOf(this.model.primaryState.Q());
            case 1:
                return Boolean.valueOf(this.model.secondaryState.Q());
            case 2:
                return Boolean.valueOf(this.model.tertiaryState.Q());
            case 3:
                // Variant 3 is true when the selection state's collection has at least one
                // element.
                return Boolean.valueOf(!this.model.selectionState.t().isEmpty());
            case 4:
                // Variant 4 is true if any of the three states is set; the checks stop at the
                // first true one, in the order secondary, tertiary, primary.
                return Boolean.valueOf(this.model.secondaryState.Q() || this.model.tertiaryState.Q() || this.model.primaryState.Q());
            default:
                // Every other variant byte lands here: true only when the tertiary state is set
                // and the selection is non-empty.
                return Boolean.valueOf(this.model.tertiaryState.Q() && !this.model.selectionState.t().isEmpty());
        }
    }
}
