/*
 * A composable lambda that renders a settings row tied to the FastEffects setting. It turns the
 * provider's stream, opened with the stored enabled and animated flags, into observed state
 * together with the current setting state. It then passes a getter for that state, along with a
 * resolved spacing size, into a modifier that it hands to ComposeDefaults.ComposeContent.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FastEffectsContent implements Function2 {
    public final ContentState provider;
    public final boolean enabled;
    public final boolean animated;

    public FastEffectsContent(ContentState contentState, boolean enabled, boolean animated) {
        this.provider = contentState;
        this.enabled = enabled;
        this.animated = animated;
    }

    @Override
    public final Object invoke(Object object, Object param) {
        ComposerHandle composer = (ComposerHandle) object;
        int intValue = ((Number) param).intValue();
        // When bits 0 and 1 of the changed value equal 2, the composer may skip; for example, a
        // value of 6 gives 6 & 3 = 2.
        boolean z = (intValue & 3) != 2;
        int i = intValue & 1;
        Composer2 composer2 = (Composer2) composer;
        if (composer2.shouldExecute(i, z)) {
            boolean z1 = this.enabled;
            boolean z2 = this.animated;
            ObservedState stateValue = FlowStateCollector.collect(this.provider.stream(z1, false, z2), AppUtils6.settingState(SettingKey.FastEffects, composer2), null, composer2, 0, 12);
            // The getter reads stateValue.value each time it is called, rather than capturing the
            // value once here.
            PropertyRef valueRef = new PropertyRef(stateValue, ObservedState.class, "value", "getValue()Ljava/lang/Object;", 0, (byte) 7);
            ValueProvider valueProvider = new ValueProvider(valueRef, (byte) 0);
            SettingRowUi rowUi = SettingRowUi.INSTANCE;
            SizeSpec sizeSpec = SpecResolver.resolve(SpacingPreset.DEFAULT, composer2);
            BranchingFunction branching = new BranchingFunction(sizeSpec, valueProvider, (byte) 14);
            ComposeDefaults.ComposeContent(AppHelpers3.MatchOddsTabSpacerLoadingModifier(ModifierCompanion.INSTANCE, branching), composer2, 0);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
