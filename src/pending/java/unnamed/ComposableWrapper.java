/*
 * Compose function that shows an overlay from a ParsedResourceHolder, taking its value as a
 * Function0, its option as OverlayProperties and remembered content built from the same holder. It
 * runs inside a restart group and registers itself to run again with the same holder and flags.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ComposableWrapper {
    public static final ComposableWrapper instance = new ComposableWrapper();

    public final void render(ParsedResourceHolder parsedResourceHolder, Composer composer, int i) {
        RestartGroupComposer restartComposer = (RestartGroupComposer) composer;
        restartComposer.startRestartGroup(1565826668);
        // 4 marks the holder as changed since the last composition and 2 as unchanged; the
        // caller's flags i are merged in before the run-or-skip decision.
        int dirty = (restartComposer.changed(parsedResourceHolder) ? 4 : 2) | i;
        if (restartComposer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            Function0 function0 = (Function0) parsedResourceHolder.value;
            OverlayProperties option = (OverlayProperties) parsedResourceHolder.option;
            OverlayKt.show(function0, option, ComposableLambdas.rememberValueHolder(1163527043, true, new ContentLambda(parsedResourceHolder, (byte) 2), restartComposer), restartComposer, 384, 0);
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdateEndRestartGroup = restartComposer.endRestartGroup();
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.block = new ComposeLambdaAdapter((byte) 20, i, this, parsedResourceHolder);
        }
    }
}
