/*
 * Composable callback with two variants that share the activity and edit state. Variant 0 applies
 * the theme from preferences and nests a variant-1 instance as its content. Any other variant
 * collects the selected position and draws the edit screen with remembered save and close actions.
 * Each variant skips its body when its flags allow, and returns Unit.
 */
package unnamed;

import com.zenromex.ForzaApp;
import com.zenromex.TeamWidgetEditActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TeamWidgetContent implements Function2 {
    public final byte variant;
    public final TeamWidgetEditActivity activity;
    public final WidgetEditState content;

    public TeamWidgetContent(TeamWidgetEditActivity activity, WidgetEditState content, byte variant) {
        this.variant = variant;
        this.activity = activity;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // Variant 0 is the themed outer layer. Every other byte value falls to the edit-screen
        // branch.
        switch (this.variant) {
            case 0:
                {
                    UiComposer uiComposer = (UiComposer) composer;
                    int changed = (Integer) changedFlags;
                    int stable = TeamWidgetEditActivity.STABLE_FLAGS;
                    // With changed = 2, (2 & 3) equals 2, so shouldRun is false. The body is then
                    // skipped unless bit 1 forces it.
                    boolean shouldRun = (changed & 3) != 2;
                    int forced = changed & 1;
                    UiComposerImpl composerImpl = (UiComposerImpl) uiComposer;
                    if (composerImpl.shouldExecute(forced, shouldRun)) {
                        AppGraph graph = ForzaApp.appGraph;
                        // Collects the theme setting from the app graph's preferences with
                        // lifecycle awareness, then maps its current value to colors for AppTheme.
                        ComposeState themeState = UiHelpers.collectLifecycleState(((AppGraph) GraphProvider.current()).preferences.themeFlow, composerImpl, 0);
                        CoreFunctions.AppTheme(ContentScaleHelper.instance.colorsFor((ThemeSetting) themeState.getValue()),
                                ForzaComposeUtils.composableLambda(-1938454641, true, new TeamWidgetContent(this.activity, content, (byte) 1), composerImpl),
                                composerImpl, 56);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    UiComposer uiComposer = (UiComposer) composer;
                    int changed = (Integer) changedFlags;
                    int stable = TeamWidgetEditActivity.STABLE_FLAGS;
                    boolean shouldRun = (changed & 3) != 2;
                    int forced = 1 & changed;
                    UiComposerImpl composerImpl = (UiComposerImpl) uiComposer;
                    if (composerImpl.shouldExecute(forced, shouldRun)) {
                        TeamWidgetEditActivity editActivity = this.activity;
                        // Rereads the selected position on each composition. The int passed to
                        // EditScreen is the value at that moment.
                        ComposeState positionState = UiHelpers.collectLifecycleState(editActivity.selectedPosition, composerImpl, 0);
                        int position = ((Number) positionState.getValue()).intValue();
                        // The save action is rebuilt when the activity instance or the position
                        // state object changes. Otherwise the remembered one is reused.
                        boolean invalid = composerImpl.changedInstance(editActivity) | composerImpl.changed(positionState);
                        Object saveValue = composerImpl.rememberedValue();
                        EmptyMarker empty = ComposerDefaults.EMPTY;
                        if (invalid || saveValue == empty) {
                            saveValue = new ActivityAction(editActivity, positionState, (byte) 22);
                            composerImpl.updateRememberedValue(saveValue);
                        }
                        Function0 saveAction = (Function0) saveValue;
                        boolean activityChanged = composerImpl.changedInstance(editActivity);
                        // Remembered values come back in call order, so these two remember blocks
                        // must stay in this order across recompositions.
                        Object closeValue = composerImpl.rememberedValue();
                        if (activityChanged || closeValue == empty) {
                            // Refers to the activity's finish method by name, bound to this
                            // activity, so the close action ends the activity.
                            BoundFunctionRef finishRef = new BoundFunctionRef(0, editActivity, TeamWidgetEditActivity.class, "finish", "finish()V", 0, (byte) 16);
                            composerImpl.updateRememberedValue(finishRef);
                            closeValue = finishRef;
                        }
                        Function0 closeAction = (Function0) (ReflectedFunction) closeValue;
                        TeamWidgetScreens.EditScreen(content, position, saveAction, closeAction, composerImpl, 0);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
