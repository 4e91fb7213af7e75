/*
 * Emits ticket-link content inside a restart group. It first records in a dirty bitmask whether
 * each of its two arguments changed. It then either shows the remembered content lambda or skips
 * to the group end. Finally, it attaches a restart block that can re-run the function with the
 * same arguments.
 */
package unnamed;

import io.intercom.android.sdk.m5.home.data.HomeCards;

import kotlin.jvm.functions.Function1;

public abstract class HomeTicketLinksKt {

    public static final void HomeTicketLinks(HomeCards.HomeTicketLinksData data, Function1 callback, UiComposer composer, int changed) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(-1931742368);
        int dirty = changed;
        if ((changed & 6) == 0) {
            if (composerImpl.changed(data)) {
                dirty = changed | 4;
            } else {
                dirty = changed | 2;
            }
        }

        if ((dirty & 48) == 0) {
            if (composerImpl.changed(callback)) {
                dirty |= 32;
            } else {
                dirty |= 16;
            }
        }

        // Trace: with changed 0 and neither argument changed, dirty becomes 2 | 16 = 18, and the
        // content is skipped only if the composer is also skipping. Any change sets bit 4 or 32,
        // which breaks the 18 match and forces the content to run.
        if ((dirty & 19) != 18 || !composerImpl.getSkipping()) {
            ContentLayout.showContent(null, null, ComposableLambdas.rememberLambda(1008312684, true, new HomeTicketLinksContent(data, callback), composerImpl), composerImpl, 384, 3);
        } else {
            composerImpl.skipToGroupEnd();
        }

        ScopeUpdate update = composerImpl.endRestartGroup();
        if (update != null) {
            update.block = new RestartBlock((byte) 18, changed, data, callback);
        }
    }
}
