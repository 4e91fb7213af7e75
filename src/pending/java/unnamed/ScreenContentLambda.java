/*
 * Holds six captured objects and, in invoke, works as a Compose content lambda that receives a
 * scope, a per-call argument, the Composer and a changed bitmask. The selector picks the branch
 * and fixes how the captured objects are cast. Branch 0 reads the argument as a Boolean and shows
 * either OutcomeCard.show or PermissionBody. Any other selector reads it as an index into paged
 * items and draws a scaffold or a surface, depending on the item's wrapper type. Both branches
 * first record whether the argument changed, then either render or call skipToGroupEnd.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable content lambda; selector picks which of the two screen contents is rendered.
 */
public final class ScreenContentLambda implements QuadFunction {

    /**
     * 0 selects the Boolean branch and every other value selects the paged-item branch. A selector
     * paired with the wrong captured types throws ClassCastException in invoke.
     */
    public final byte selector;

    public final Object first;

    public final Object second;

    public final Object third;

    public final Object fourth;

    public final Object fifth;

    public final Object sixth;

    public ScreenContentLambda(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, byte selector) {
        this.selector = selector;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    @Override
    public final Object invoke(Object scope, Object arg, Object composerArg, Object changedArg) {
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        switch (this.selector) {
            case 0: {
                SyncStateHolder holder = (SyncStateHolder) this.first;
                MatchStatus status = (MatchStatus) this.second;
                List items = (List) this.third;
                Modifier2 config = (Modifier2) this.fourth;
                InsetMeasure insets = (InsetMeasure) this.fifth;
                Function0 onAction = (Function0) this.sixth;
                NoOpMarker marker = (NoOpMarker) scope;
                boolean expanded = (Boolean) arg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                marker.getClass();
                // 0x30 marks the "changed" state of the boolean argument as not yet known
                int dirty = (changed & 0x30) == 0 ? changed | (((Composer2) composer).changed(expanded) ? 32 : 16) : changed;
                // shouldRender is false only when dirty & 0x91 equals 144: bit 0 clear, 16 set, 32
                // clear and 128 set. For example, dirty 16 gives 16, which is not 144, so it
                // renders; dirty 144 allows a skip.
                boolean shouldRender = (dirty & 0x91) != 144;
                Composer2 composer2 = (Composer2) composer;
                // shouldUpdate gets bit 0 of dirty and shouldRender. When it returns false,
                // skipToGroupEnd runs and neither card is emitted in this pass.
                if (composer2.shouldUpdate(dirty & 1, shouldRender)) {
                    if (expanded) {
                        // Each branch opens a replaceable group with its own key, so flipping
                        // expanded swaps one subtree for the other instead of reusing it.
                        composer2.startReplaceableGroup(352673167);
                        OutcomeCard.show(holder, status, items, config, insets, onAction, composer2, 0);
                        composer2.endReplaceableGroup(false);
                    } else {
                        composer2.startReplaceableGroup(352864623);
                        ObfuscatedUtils.PermissionBody(holder,
                                ComposeStyleUtils.withCustomModifier(androidx.compose.foundation.layout.b.b(androidx.compose.foundation.layout.b.e(modifier,
                                1.0F), 0.0F, 500.0F, 1), ComposeStyleUtils.DEFAULT_STYLE), null, null, composer2, 0, 6);
                        composer2.endReplaceableGroup(false);
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // For any non-zero selector, first must be a ConfigType and sixth a State whose
                // value is a List.
                ConfigType pagedItems = (ConfigType) this.first;
                HotStatsViewModel viewModel = (HotStatsViewModel) this.second;
                Function1 onFirstAction = (Function1) this.third;
                Function1 onSecondAction = (Function1) this.fourth;
                Function2 onThirdAction = (Function2) this.fifth;
                State listState = (State) this.sixth;
                LazyItemScope itemScope = (LazyItemScope) scope;
                int index = (Integer) arg;
                Composer composer = (Composer) composerArg;
                int dirty = (Integer) changedArg;
                itemScope.getClass();
                // Same change tracking as branch 0, applied to the int index: 32 when the composer
                // reports it changed, 16 otherwise.
                if ((dirty & 0x30) == 0) {
                    dirty |= ((Composer2) composer).changed(index) ? 32 : 16;
                }
                boolean shouldRender = (dirty & 0x91) != 144;
                Composer2 composer2 = (Composer2) composer;
                if (composer2.shouldUpdate(dirty & 1, shouldRender)) {
                    // getItem can return null, and the next check treats null the same way as a
                    // success.
                    ItemResult item = (ItemResult) pagedItems.getItem(index);
                    // A null item and a SuccessWrapper share one group. null becomes
                    // InProgressState(null) and a success becomes Loaded wrapping its value.
                    if (item == null || item instanceof SuccessWrapper) {
                        composer2.startReplaceableGroup(-1061507282);
                        SuccessWrapper success = (SuccessWrapper) item;
                        WidetMapElement state;
                        if (success != null) {
                            Object loadedValue = success.value;
                            state = new Loaded(loadedValue);
                        } else {
                            state = new InProgressState(null);
                        }
                        FootballUiUtils.ScreenScaffold(viewModel, state,
                                AppHelpers3.paddingSymmetricDefault(androidx.compose.foundation.layout.b.e(modifier, 1.0F), 16.0F, 0.0F, 2), 0L,
                                onFirstAction, onSecondAction, onThirdAction, composer2, 384);
                        composer2.endReplaceableGroup(false);
                    } else {
                        // A wrapper that is neither success nor error throws the error built by
                        // WhenBranchErrors.noBranchMatched instead of rendering nothing.
                        if (!(item instanceof ErrorWrapper)) {
                            throw WhenBranchErrors.noBranchMatched(-1696812281, composer2, false);
                        }
                        composer2.startReplaceableGroup(-1696796080);
                        // listState is read here during composition, so each render of an error
                        // item passes on the List it holds at that moment.
                        AppUtils3.DrawSurfaceWithOptions(viewModel, new ViewModel(Palette.primaryColor, ResourceUtils.concatWithInt(index, "transfers(", ")")),
                                DimensionUtils.withCornerRadius(androidx.compose.foundation.layout.b.e(AppHelpers3.paddingSymmetricDefault(modifier, 16.0F, 0.0F, 2), 1.0F), 2.0F),
                                null, new ConstrainedHorizontal16(), null, (List) listState.getValue(), null, composer2, 0, 180);
                        composer2.endReplaceableGroup(false);
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
