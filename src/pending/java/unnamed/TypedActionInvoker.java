/*
 * A three-argument composable body for a navigation destination, with the branch fixed by variant.
 * Variant 0 reads a "type" string from the arguments bundle, parses it into an EntityType and
 * shows that section; every other variant shows an empty state. Both branches keep a remembered
 * StateHolderCallback around stateHolder. It is rebuilt only when the composer reports that
 * stateHolder changed or nothing has been remembered yet, so recompositions reuse the same
 * callback.
 */
package unnamed;

import android.os.BaseBundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TypedActionInvoker implements TriFunction {
    public final byte variant;
    public final Scope scope;
    public final SyncStateHolder stateHolder;

    public TypedActionInvoker(Scope scope, SyncStateHolder stateHolder, byte variant) {
        this.variant = variant;
        this.scope = scope;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte variant = this.variant;
        EmptySlot empty = SlotSentinels.empty;
        Unit unit = null;
        SyncStateHolder stateHolder = this.stateHolder;
        NavArguments navArguments = (NavArguments) obj;
        ComposeHost composer = (ComposeHost) obj2;
        ((Integer) obj3).getClass();
        switch (variant) {
            case 0: {
                navArguments.getClass();
                BaseBundle bundle = navArguments.getBundle();
                // A missing bundle, a missing "type" key or a value that ActionTypeParser cannot
                // parse all fall through to the failure below.
                if (bundle != null) {
                    String string = bundle.getString("type");
                    if (string != null) {
                        EntityType.Companion.getClass();
                        EntityType entityType = ActionTypeParser.parse(string);
                        if (entityType != null) {
                            ComposeHostImpl composerImpl = (ComposeHostImpl) composer;
                            boolean changed = composerImpl.changed(stateHolder);
                            Object callback = composerImpl.rememberedValue();
                            // A callback equal to the empty sentinel means nothing has been
                            // remembered in this slot yet.
                            if (changed || callback == empty) {
                                // Its byte tag, 12, differs from the 13 used in the other branch.
                                callback = new StateHolderCallback(stateHolder, (byte) 12);
                                composerImpl.updateRememberedValue(callback);
                            }
                            WidgetUiHelpers.showEntityTypeSection(this.scope, entityType, null, (Function0) callback, composerImpl, 0);
                            return Unit.INSTANCE;
                        }
                    }
                }
                // Reached only when no section was shown; unit is null, so if fail returns
                // normally the method returns null.
                ErrorUtils.fail("No type provided");
                return unit;
            }
            default: {
                navArguments.getClass();
                ComposeHostImpl composerImpl2 = (ComposeHostImpl) composer;
                boolean changed2 = composerImpl2.changed(stateHolder);
                Object callback2 = composerImpl2.rememberedValue();
                if (changed2 || callback2 == empty) {
                    callback2 = new StateHolderCallback(stateHolder, (byte) 13);
                    composerImpl2.updateRememberedValue(callback2);
                }
                WidgetUiHelpers.showEmptyState(this.scope, null, (Function0) callback2, composerImpl2, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
