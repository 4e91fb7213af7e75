/*
 * Composable body with two variants: kind 0 draws the event as a Card and any other kind draws it
 * as a CompactCard. Both render a pair of style lambdas as text in the theme accent color, aligned
 * by team side. The last argument is the caller's change-flag mask, which each path completes by
 * asking the composer about the team side and modifier before it draws or skips.
 */
package unnamed;

import kotlin.Unit;

public final class ContentLayout implements BodyProcessor {
    /**
     * Selects the branch in process; only 0 is tested, so every other value takes the compact
     * path.
     */
    public final byte kind;
    public final BaseEvent event;

    public ContentLayout(BaseEvent baseEvent, byte b) {
        this.kind = b;
        this.event = baseEvent;
    }

    @Override
    public final Object process(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        byte b = this.kind;
        // Alignment value passed to TextAlignment, raised to 6 when the side is Home.
        int i = 5;
        int i2 = 128;
        int i3 = 16;
        BaseEvent baseEvent = this.event;
        switch (b) {
            case 0:
                Card card = (Card) baseEvent;
                StatsSection statsSection = (StatsSection) obj;
                TeamSide teamSide = (TeamSide) obj2;
                UiModifier modifier2 = (UiModifier) obj3;
                ComposerHandle composer = (ComposerHandle) obj4;
                int intValue = ((Integer) obj5).intValue();
                // The getClass calls throw NullPointerException on null arguments before any
                // composer work.
                statsSection.getClass();
                teamSide.getClass();
                modifier2.getClass();
                int i4 = intValue;
                // Bits 48 of the mask are empty when the caller gave no change state for the team
                // side, so the composer is asked and 32 (changed) or 16 (same) is recorded; bits
                // 384 do the same for the modifier with 256 or 128.
                if ((intValue & 48) == 0) {
                    i4 |= ((Composer2) composer).changedInt(teamSide.ordinal()) ? 32 : 16;
                }
                if ((intValue & 384) == 0) {
                    i4 |= ((Composer2) composer).changed(modifier2) ? 256 : 128;
                }
                // Example: mask 0 with both inputs unchanged becomes 16|128 = 144, and 144 & 1169
                // is 144, not 1168, so the body runs; bit 1024 can only come from the caller.
                if (((Composer2) composer).shouldExecute(i4 & 1, (i4 & 1169) != 1168)) {
                    StyleLambda styleLambda = new StyleLambda(card, (byte) 1);
                    StyleLambda styleLambda2 = new StyleLambda(card, (byte) 0);
                    ColorPalette colorPalette = ColorTokens.defaults;
                    long j = ColorTokens.current((Composer2) composer).colors.accent;
                    if (teamSide == TeamSide.Home) {
                        i = 6;
                    }
                    // Bits 896 forward the modifier's change state to the text renderer.
                    ComposeTextUtils.renderComposable(styleLambda, styleLambda2, modifier2, j, new TextAlignment(i), 0, ColorPalette.defaultStyle, 0, 0, 0, (Composer2) composer, (i4 & 896) | 1572864, 1824);
                    return Unit.INSTANCE;
                }
                ((Composer2) composer).skipToGroupEnd();
                return Unit.INSTANCE;
            default:
                CompactCard card2 = (CompactCard) baseEvent;
                StatsSection statsSection2 = (StatsSection) obj;
                TeamSide teamSide2 = (TeamSide) obj2;
                UiModifier modifier22 = (UiModifier) obj3;
                ComposerHandle composer2 = (ComposerHandle) obj4;
                int intValue2 = ((Integer) obj5).intValue();
                statsSection2.getClass();
                teamSide2.getClass();
                modifier22.getClass();
                int i5 = intValue2;
                if ((intValue2 & 48) == 0) {
                    i5 |= ((Composer2) composer2).changedInt(teamSide2.ordinal()) ? 32 : 16;
                }
                if ((intValue2 & 384) == 0) {
                    i5 |= ((Composer2) composer2).changed(modifier22) ? 256 : 128;
                }
                if (((Composer2) composer2).shouldExecute(i5 & 1, (i5 & 1169) != 1168)) {
                    CompactStyleLambda styleLambda3 = new CompactStyleLambda(card2, (byte) 0);
                    CompactStyleLambda styleLambda4 = new CompactStyleLambda(card2, (byte) 1);
                    // The modifier is wrapped before rendering, so the new object's change state
                    // is unknown and only the fixed flags are passed below.
                    UiModifier e = androidx.compose.foundation.layout.b.e(modifier22, 1.0f);
                    ColorPalette colorPalette2 = ColorTokens.defaults;
                    long j2 = ColorTokens.current((Composer2) composer2).colors.accent;
                    if (teamSide2 == TeamSide.Home) {
                        i = 6;
                    }
                    ComposeTextUtils.renderComposable(styleLambda3, styleLambda4, e, j2, new TextAlignment(i), 0, ColorPalette.defaultStyle, 0, 0, 0, (Composer2) composer2, 1572864, 1824);
                    return Unit.INSTANCE;
                }
                ((Composer2) composer2).skipToGroupEnd();
                return Unit.INSTANCE;
        }
    }
}
