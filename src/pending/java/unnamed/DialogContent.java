/*
 * Composable body that, when the composer says this group must run, resolves a string resource,
 * builds a padded modifier, and passes both with the stored theme and the three other fields to
 * n.b; otherwise it skips the group.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DialogContent implements ThreeArgFunction {
    public final ScreenModel theme;
    public final InsetMeasure painter;
    public final Function1 onConfirm;
    public final ComposableLambdaImpl shape;
    public final Function1 onDismiss;

    public DialogContent(ScreenModel theme, InsetMeasure painter, Function1 function1, ComposableLambdaImpl composableLambdaImpl, Function1 function12) {
        this.theme = theme;
        this.painter = painter;
        this.onConfirm = function1;
        this.shape = composableLambdaImpl;
        this.onDismiss = function12;
    }

    @Override
    public final Object invoke(Object receiver, Object p1, Object p2) {
        SpringTransitions scope = (SpringTransitions) receiver;
        ComposerImpl composer = (ComposerImpl) p1;
        int flags = (Integer) p2;
        scope.getClass();
        // The second condition is false only when bits 0 and 4 of flags give 16: flags 16 gives 16
        // & 17 = 16, so false, while 17 or 0 gives true.
        if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
            String title = StringResources.stringResource(composer, 2131821769);
            // The painter insets are applied first, then a further 16 in the second padding slot;
            // the other slots stay zero.
            Modifier modifier = AppHelpers3.paddingWithDefaults(AppHelpers3.padding(ModifierCompanion.INSTANCE, this.painter), 0.0F, 16.0F, 0.0F, 0.0F, 13);
            androidx.datastore.preferences.protobuf.n.b(this.theme, title, modifier, null, this.onConfirm, this.shape, this.onDismiss, composer, 196992);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
