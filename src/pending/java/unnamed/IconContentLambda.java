/*
 * One composable lambda class serves six render branches for a MatchStatus, and the byte variant
 * fixed at construction picks the branch. Variants 0, 2 and 4 and the default draw text from the
 * match title; variants 1 and 3 draw the match icon with a content description. Every branch reads
 * the changed flags and asks the composer whether to execute. If not, it skips to the group end,
 * which keeps the earlier output. The text branches differ in the style passed: primary,
 * secondary, none, or emphasis with a formatted string resource.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconContentLambda implements Function2 {
    public final byte variant;
    public final MatchStatus status;

    public IconContentLambda(MatchStatus status, byte variant) {
        this.variant = variant;
        this.status = status;
    }

    @Override
    public final Object invoke(Object composer2, Object changed) {
        byte variant = this.variant;
        // Always false, so dirty reduces to whether the low two bits of changed differ from 2.
        boolean fallback = false;
        MatchStatus status = this.status;
        switch (variant) {
            case 0: {
                ComposeHost composer = (ComposeHost)composer2;
                int intValue = (Integer)changed;
                // Example: changed 6 gives 6 & 3 = 2, so dirty is false; changed 5 gives 1, so
                // dirty is true and the force bit is 1.
                boolean dirty = (intValue & 3) != 2 ? true : fallback;
                // The lowest bit is passed as the force argument of shouldExecute.
                int forceBit = intValue & 1;
                ComposeHostImpl composerImpl = (ComposeHostImpl)composer;
                if (composerImpl.shouldExecute(forceBit, dirty)) {
                    String title = WidgetHelpers.getMatchTitle(status, composerImpl);
                    // Only a null check on the shared instance; its value is not used.
                    ColorTokens.instance.getClass();
                    TextBlock2.text(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, TextStyleTokens.primary, composerImpl, 0, 0, 131070);
                } else {
                    // Nothing needs to run, so the composer skips the rest of this group.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ComposeHost composer = (ComposeHost)composer2;
                int intValue = (Integer)changed;
                boolean dirty = (intValue & 3) != 2 ? true : fallback;
                int forceBit = intValue & 1;
                ComposeHostImpl composerImpl = (ComposeHostImpl)composer;
                if (composerImpl.shouldExecute(forceBit, dirty)) {
                    // The description is "Notification Icon " followed by the enum constant's
                    // name, so a constant named X gives "Notification Icon X".
                    TextBlock.TextBlockImpl(WidgetHelpers.getMatchIcon(status, composerImpl), TextJoin.concat("Notification Icon ", status.name()), null, 0L, composerImpl, 8, 12);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ComposeHost composer = (ComposeHost)composer2;
                int intValue = (Integer)changed;
                boolean dirty = (intValue & 3) != 2 ? true : fallback;
                int forceBit = intValue & 1;
                ComposeHostImpl composerImpl = (ComposeHostImpl)composer;
                if (composerImpl.shouldExecute(forceBit, dirty)) {
                    String title = WidgetHelpers.getMatchTitle(status, composerImpl);
                    ColorTokens.instance.getClass();
                    TextBlock2.text(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, TextStyleTokens.secondary, composerImpl, 0, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ComposeHost composer = (ComposeHost)composer2;
                int intValue = (Integer)changed;
                boolean dirty = (intValue & 3) != 2 ? true : fallback;
                int forceBit = intValue & 1;
                ComposeHostImpl composerImpl = (ComposeHostImpl)composer;
                if (composerImpl.shouldExecute(forceBit, dirty)) {
                    // Here the description is the match title followed by " Icon", not the enum
                    // name used in variant 1.
                    TextBlock.TextBlockImpl(WidgetHelpers.getMatchIcon(status, composerImpl), TextJoin.append(WidgetHelpers.getMatchTitle(status, composerImpl), " Icon"), null, 0L, composerImpl, 8, 12);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                ComposeHost composer = (ComposeHost)composer2;
                int intValue = (Integer)changed;
                boolean dirty = (intValue & 3) != 2 ? true : fallback;
                int forceBit = intValue & 1;
                ComposeHostImpl composerImpl = (ComposeHostImpl)composer;
                if (composerImpl.shouldExecute(forceBit, dirty)) {
                    // Unlike the other text branches, this one passes a null style and a different
                    // final mask.
                    TextBlock2.text(WidgetHelpers.getMatchTitle(status, composerImpl), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0,
                            262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                ComposeHost composer = (ComposeHost)composer2;
                int intValue = (Integer)changed;
                boolean dirty = (intValue & 3) != 2 ? true : fallback;
                int forceBit = intValue & 1;
                ComposeHostImpl composerImpl = (ComposeHostImpl)composer;
                if (composerImpl.shouldExecute(forceBit, dirty)) {
                    // Formats a string resource, with the match title as its only argument.
                    String text = StringResources.format(2131821687, new Object[]{WidgetHelpers.getMatchTitle(status, composerImpl)}, composerImpl);
                    ColorTokens.instance.getClass();
                    TextBlock2.text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, TextStyleTokens.emphasis, composerImpl, 0, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
