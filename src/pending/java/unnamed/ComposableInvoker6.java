/*
 * Captures the arguments of one of five composable calls and replays them when invoked with a
 * Composer as p1, with p2 ignored. The type byte picks the target, and each target casts the
 * Object fields to its own parameter types. A mismatch throws ClassCastException. Field names do
 * not fit every branch: label holds a String for type 0 and an InsetMeasure otherwise. Every call
 * passes flags with its lowest bit set through updateChangedFlags, passes mask, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker6 implements Function2 {
    public final Object content;
    public final Modifier2 state;
    public final Object label;
    public final float size;
    public final Object colors;
    public final Object shape;
    public final Object extra;
    public final int flags;
    public final byte mask;
    public final byte type;

    @Override
    public final Object invoke(Object p1, Object p2) {
        byte b = this.type;
        switch (b) {
            case 0:
                DecodeHelper.renderMessage((MessageFormatSpec) this.content, (String) this.label, this.state, (ContextValue) this.colors, (ItemStyle) this.shape, this.size, (ContentSlot) this.extra, (Composer) p1, InsetsControllerImpl.updateChangedFlags(this.flags | 1), this.mask);
                return Unit.INSTANCE;
            case 1:
                ComposeUtils2.teamBadgeImpl((BadgeSource) this.content, this.state, (InsetMeasure) this.label, this.size, (BadgeStyle) this.colors, (Function1) this.shape, (ThreeArgFunction) this.extra, (Composer) p1, InsetsControllerImpl.updateChangedFlags(this.flags | 1), this.mask);
                return Unit.INSTANCE;
            case 2:
                ComposeUtils2.teamBadgeFromModel((Team) this.content, this.state, (InsetMeasure) this.label, this.size, (BadgeStyle) this.colors, (Function1) this.shape, (ThreeArgFunction) this.extra, (Composer) p1, InsetsControllerImpl.updateChangedFlags(this.flags | 1), this.mask);
                return Unit.INSTANCE;
            case 3:
                // Types 3 and above pass shape as the ThreeArgFunction and extra as the Function1,
                // the reverse of the order used for types 1 and 2.
                AppUtils.TournamentCard((Tournament) this.content, this.state, (InsetMeasure) this.label, this.size, (CardStyle) this.colors, (ThreeArgFunction) this.shape, (Function1) this.extra, (Composer) p1, InsetsControllerImpl.updateChangedFlags(this.flags | 1), this.mask);
                return Unit.INSTANCE;
            default:
                AppUtils.ExpandableSection((BadgeSource) this.content, this.state, (InsetMeasure) this.label, this.size, (CardStyle) this.colors, (ThreeArgFunction) this.shape, (Function1) this.extra, (Composer) p1, InsetsControllerImpl.updateChangedFlags(this.flags | 1), this.mask);
                return Unit.INSTANCE;
        }

    }

    /**
     * i2 is stored as a byte, so only its low 8 bits survive; 300 becomes 44.
     */
    public ComposableInvoker6(Object obj, Modifier2 modifier, InsetMeasure insetMeasure, float f, Object obj2, ComposableContent content, ComposableContent content2, int i, int i2, byte b) {
        this.content = obj;
        this.state = modifier;
        this.label = insetMeasure;
        this.size = f;
        this.colors = obj2;
        this.shape = content;
        this.extra = content2;
        this.flags = i;
        this.mask = (byte) i2;
        this.type = b;
    }


    /**
     * Fixes type 0, the message-rendering branch, and takes its arguments in that call's order.
     */
    public ComposableInvoker6(MessageFormatSpec messageFormat, String str, Modifier2 modifier, ContextValue contextValue, ItemStyle itemStyle, float f, ContentSlot contentSlot, int i, int i2) {
        this.type = 0;
        this.content = messageFormat;
        this.label = str;
        this.state = modifier;
        this.colors = contextValue;
        this.shape = itemStyle;
        this.size = f;
        this.extra = contentSlot;
        this.flags = i;
        this.mask = (byte) i2;
    }


}
