/*
 * A three-argument callback that renders a content slot with Compose-style change flags. It takes
 * the inner content, a composer and an int flag mask. It records whether the inner content
 * changed, then either renders or skips. On rendering, it passes the stored configuration, the
 * inner content and a container lambda to qn.A.e.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentSlotRenderer implements ThreeArgFunction {
    public final tjb config;
    public final boolean showContent;
    public final boolean showFooter;
    public final wmc footer;
    public final to7 header;
    public final boolean isLoading;
    public final Function2 style;
    public final Function2 title;
    public final Function2 toggleIcon;
    public final Function2 trailing;
    public final zhb state;
    public final cga layout;

    public ContentSlotRenderer(tjb config, boolean showContent, boolean showFooter, wmc footer, to7 header, boolean isLoading, Function2 style, Function2 title, Function2 toggleIcon, Function2 trailing, zhb state, cga layout) {
        this.config = config;
        this.showContent = showContent;
        this.showFooter = showFooter;
        this.footer = footer;
        this.header = header;
        this.isLoading = isLoading;
        this.style = style;
        this.title = title;
        this.toggleIcon = toggleIcon;
        this.trailing = trailing;
        this.state = state;
        this.layout = layout;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Function2 innerContent = (Function2) p1;
        o12 composer = (o12) p2;
        int flags = ((Number) p3).intValue();
        // When neither of the two low "changed" bits (mask 6) is set, the composer is asked
        // whether innerContent differs, and the result is recorded as 4 if it differs or 2 if not.
        if((flags & 6) == 0) {
            flags |= ((xt4) composer).i(innerContent) ? 4 : 2;
        }
        // Rendering is skipped only when the bits under 0x13 equal exactly 18 (bits 16 and 2 set,
        // bit 1 clear); for example flags 18 gives 18 & 0x13 = 18, so shouldRender is false, while
        // flags 22 gives 18 too but flags 20 gives 16 and renders.
        boolean shouldRender = (flags & 0x13) != 18;
        int forceFlag = flags & 1;
        xt4 composerImpl = (xt4) composer;
        // S decides from the low bit and shouldRender whether to run the body; otherwise V() skips
        // this call.
        if(composerImpl.S(forceFlag, shouldRender)) {
            qn defaults = qn.A;
            String text = this.config.a.b;
            cga layout = this.layout;
            boolean showContent = this.showContent;
            boolean isLoading = this.isLoading;
            to7 header = this.header;
            zhb state = this.state;
            // The container lambda is built under the fixed key 1409265477 and captures the same
            // showContent, isLoading, header, state and layout that are passed to e, so both see
            // one set of values.
            yx1 container = lbe.S(1409265477, true, new ComposableLambda2(showContent, isLoading, header, state, layout, (byte) 0), composerImpl);
            // Shifting the flags left by 3 and masking with 0x70 moves innerContent's change bits
            // into the next parameter slot; for example a recorded 4 becomes 32 (0x20).
            defaults.e(text, innerContent, showContent, this.showFooter, this.footer, header, isLoading, this.style, this.title, null, this.toggleIcon, this.trailing, state, null, container, composerImpl, flags << 3 & 0x70, 32768);
        }
        else {
            composerImpl.V();
        }
        return Unit.INSTANCE;
    }
}
