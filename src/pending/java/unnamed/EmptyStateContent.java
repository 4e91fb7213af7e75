/*
 * Composable body that draws a selection surface only for the first slot of a non-empty entry
 * collection, and otherwise emits an empty group. The list given to the surface comes from
 * collecting selectedState during composition, and the style is built from the stored color.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;

public final class EmptyStateContent implements ThreeArgFunction {
    public final EntryCollection entries;
    public final int index;
    public final SelectionState selectedState;
    public final long color;

    public EmptyStateContent(EntryCollection entries, int index, SelectionState selectedState, long color) {
        this.entries = entries;
        this.index = index;
        this.selectedState = selectedState;
        this.color = color;
    }

    @Override
    public final Object invoke(Object targetState, Object content, Object changedInt) {
        SpringTransitions AnimatedContent = (SpringTransitions) targetState;
        Composer $composer1 = (Composer) content;
        int $changed = (Integer) changedInt;
        AnimatedContent.getClass();
        // Work is skipped only when bit 4 of $changed is set and bit 0 is clear: 16 & 17 gives 16,
        // so false; 17 & 17 gives 17, so true.
        final boolean shouldExecute = ($changed & 17) != 16;
        Composer2 composer2 = (Composer2) $composer1;
        boolean shouldSkip = !composer2.shouldExecute($changed & 1, shouldExecute);
        if (shouldSkip) {
            composer2.skipToGroupEnd();
        } else if (this.entries.isEmpty() || this.index != 0) {
            composer2.startReplaceableGroup(-923344901);
            composer2.end(false);
        } else {
            composer2.startReplaceableGroup(-923761975);
            SelectionState selection = this.selectedState;
            ObservedState state = StateCollectors.collect(selection, composer2);

            ModifierCompanion base = ModifierCompanion.INSTANCE;
            Modifier class_3 = androidx.compose.foundation.layout.b.e(PaddingKt.paddingValuesDefault(base, 0.0f, 16.0f, 0.0f, 0.0f, 13), 1.0f);

            Modifier modifier = PaddingKt.paddingWith(LayerModifiers.layer(class_3, 2.0f), PaddingKt.defaultPaddingSet(3, 0.0f));

            StyleSpec style = new StyleSpec(StyleDefaults.base, new FollowedTeam(this.color));

            AppUtils3.DrawSurfaceWithOptions(selection, style,
                    modifier, null, new DisplayPrefs(), null, (List) state.getValue(), null, composer2, 0, 180);
            composer2.end(false);
        }
        return Unit.INSTANCE;
    }
}
