/*
 * Slot lambda that, given a content function, a composer and a change bitmask, either emits a
 * decorated item through qn.A.e or tells the composer to skip. The mask is filled in for content
 * when the caller left it unset, and the same mask decides whether the body runs. Every stored
 * field passes straight through to the inner decoration lambda or to qn.A.e.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DecorationSlot implements ContentSlot {

    public final boolean enabled;
    public final String tag;
    public final ContentState state;
    public final ItemProvider2 typography;
    public final Function2 leadingContent;
    public final Function2 trailingContent;
    public final Function2 actionContent;
    public final SizeSpec dimensions;
    public final ThemeSpec shape;

    public DecorationSlot(String tag, boolean enabled, ThemeSpec shape, ItemProvider2 typography, Function2 leadingContent, Function2 trailingContent, Function2 actionContent, ContentState state, SizeSpec dimensions) {
        this.tag = tag;
        this.enabled = enabled;
        this.shape = shape;
        this.typography = typography;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.actionContent = actionContent;
        this.state = state;
        this.dimensions = dimensions;
    }

    @Override
    public final Object invoke(Object contentArg, Object composerArg, Object changedArg) {
        Function2 content = (Function2) contentArg;
        o12 composer = (o12) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // When bits 1 and 2 (mask 6) are both clear, the composer is asked about content: true
        // adds 4, false adds 2.
        if ((intValue & 6) == 0) {
            intValue |= ((xt4) composer).i(content) ? 4 : 2;
        }
        // Masking with 19 keeps bits 0, 1 and 4; only the pattern 18 (bit 1 and bit 4 set, bit 0
        // clear) counts as unchanged. Example: a mask of 18 gives false, while 20 gives 20 & 19 =
        // 16, which is true.
        boolean changed = (intValue & 19) != 18;
        xt4 composerImpl = (xt4) composer;
        // S receives bit 0 and the changed flag and decides whether the body runs; when it returns
        // false, V() is called instead.
        if (composerImpl.S(intValue & 1, changed)) {
            boolean enabled = this.enabled;
            ItemProvider2 itemProvider = this.typography;
            ContentState contentState = this.state;
            SizeSpec sizeSpec = this.dimensions;
            // The inner lambda is built with the fixed key -656940872 and ContentLambda14 kind 1,
            // capturing enabled, typography, state and dimensions.
            yx1 decoration = lbe.S(-656940872, true, new ContentLambda14(enabled, itemProvider, contentState, sizeSpec, (byte) 1), composerImpl);
            // Shifting left by 3 and masking with 112 moves content's bits into bits 4 to 6.
            // Example: a content flag of 4 becomes 32.
            qn.A.e(this.tag, content, enabled, false, this.shape, itemProvider, false, this.leadingContent, null, null, this.trailingContent, this.actionContent, contentState, null, decoration, composerImpl, (intValue << 3) & 112, 32768);
        } else {
            composerImpl.V();
        }
        return Unit.INSTANCE;
    }
}
