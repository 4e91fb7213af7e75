/*
 * Packs one of four button renderers, or a message-header render, into one two-argument function.
 * kind picks the call and the slots hold its arguments. invoke uses the first argument as the
 * composer and ignores the second. It passes the stored int2, with its low bit set, through
 * updateChangedFlags.
 */
package unnamed;

import io.intercom.android.sdk.models.Part;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PartComposeLambda implements Function2 {
    // Selects which composable call this instance performs.
    public final byte kind;
    public final boolean bool;
    public final Function1 int1;
    public final int int2;
    public final Object str;
    public final Object str2;
    public final Object str3;
    public final ControllerHolder content;
    public final boolean z;

    /**
     * Both button constructors store the SizeSpec in str2 and the ColorPalette in str3, and only
     * the parameter order differs. So cases 0 to 3 cast the same slots whichever constructor built
     * the object, and t may name any kind.
     */
    public PartComposeLambda(boolean p1, Function1 p2, Modifier2 p3, boolean p4, SizeSpec p5, ColorPalette p6, ComposableBlock p7, int x, byte t) {
        this.kind = t;
        this.bool = p1;
        this.int1 = p2;
        this.str = p3;
        this.z = p4;
        this.str2 = p5;
        this.str3 = p6;
        this.content = p7;
        this.int2 = x;
    }

    /**
     * Same slot layout as the constructor above, with the palette and size parameters swapped.
     */
    public PartComposeLambda(boolean p1, Function1 p2, Modifier2 p3, boolean p4, ColorPalette p5, SizeSpec p6, ComposableBlock p7, int x, byte t) {
        this.kind = t;
        this.bool = p1;
        this.int1 = p2;
        this.str = p3;
        this.z = p4;
        this.str3 = p5;
        this.str2 = p6;
        this.content = p7;
        this.int2 = x;
    }

    /**
     * Kind 4, the message header: the second callback goes into content, the second flag into z,
     * and x becomes the stored changed flags.
     */
    public PartComposeLambda(Part p1, FinRowStyle p2, Function0 p3, Function1 p4, boolean p5, Function0 p6, boolean p7, int x) {
        this.kind = (byte) 4;
        this.str = p1;
        this.str2 = p2;
        this.str3 = p3;
        this.int1 = p4;
        this.bool = p5;
        this.content = p6;
        this.z = p7;
        this.int2 = x;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Modifier2 modifier2 = (Modifier2) this.str;
                SizeSpec sizeSpec = (SizeSpec) this.str2;
                ColorPalette colorPalette = (ColorPalette) this.str3;
                ComposableBlock composableBlock = (ComposableBlock) this.content;
                UiComposer composer = (UiComposer) obj;
                // Every button case passes the flags, content, composer, palette, modifier, size,
                // callback and both booleans in the same order; only the renderer differs.
                ComposeContent.renderFilledButton(RecomposeFlags.updateChangedFlags(this.int2 | 1), composableBlock, composer, colorPalette, modifier2, sizeSpec, this.int1, this.bool, this.z);
                return Unit.INSTANCE;
            case 1:
                Modifier2 modifier22 = (Modifier2) this.str;
                SizeSpec sizeSpec2 = (SizeSpec) this.str2;
                ColorPalette colorPalette2 = (ColorPalette) this.str3;
                ComposableBlock composableBlock2 = (ComposableBlock) this.content;
                UiComposer composer2 = (UiComposer) obj;
                ComposeContent.renderOutlinedButton(RecomposeFlags.updateChangedFlags(this.int2 | 1), composableBlock2, composer2, colorPalette2, modifier22, sizeSpec2, this.int1, this.bool, this.z);
                return Unit.INSTANCE;
            case 2:
                Modifier2 modifier23 = (Modifier2) this.str;
                ColorPalette colorPalette3 = (ColorPalette) this.str3;
                SizeSpec sizeSpec3 = (SizeSpec) this.str2;
                ComposableBlock composableBlock3 = (ComposableBlock) this.content;
                UiComposer composer3 = (UiComposer) obj;
                ComposeContent.renderTextButton(RecomposeFlags.updateChangedFlags(this.int2 | 1), composableBlock3, composer3, colorPalette3, modifier23, sizeSpec3, this.int1, this.bool, this.z);
                return Unit.INSTANCE;
            case 3:
                Modifier2 modifier24 = (Modifier2) this.str;
                ColorPalette colorPalette4 = (ColorPalette) this.str3;
                SizeSpec sizeSpec4 = (SizeSpec) this.str2;
                ComposableBlock composableBlock4 = (ComposableBlock) this.content;
                UiComposer composer4 = (UiComposer) obj;
                ComposeContent.renderTonalButton(RecomposeFlags.updateChangedFlags(this.int2 | 1), composableBlock4, composer4, colorPalette4, modifier24, sizeSpec4, this.int1, this.bool, this.z);
                return Unit.INSTANCE;
            // Reached by kind 4 and by any kind outside 0 to 3. Here content is read as a
            // Function0 callback rather than a composable block.
            default:
                Part part = (Part) this.str;
                FinRowStyle finRowStyle = (FinRowStyle) this.str2;
                Function0 function0 = (Function0) this.str3;
                Function0 function02 = (Function0) this.content;
                UiComposer composer5 = (UiComposer) obj;
                // Setting the low bit turns a stored 6 into 7 before updateChangedFlags.
                int changedFlags = RecomposeFlags.updateChangedFlags(this.int2 | 1);
                MessageHeader.render(part, finRowStyle, function0, this.int1, this.bool, function02, this.z, composer5, changedFlags);
                return Unit.INSTANCE;
        }
    }
}
