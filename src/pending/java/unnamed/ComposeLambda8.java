/*
 * Packs one of six composable calls into a Function2 so it can be invoked again later with a
 * Composer and an int. $id$ picks the target, the three Object slots hold that target's captured
 * arguments, and changedFlags and defaultFlags are passed on to it. invoke casts the slots to the
 * types the chosen target needs, so the slot order fixed at construction must match the case that
 * reads them. Every case returns Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda8 implements Function2 {

    /**
     * Selects the case in invoke: each of 0 to 4 names a target, and any other value goes to the
     * table-header default.
     */
    public final byte $id$;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changedFlags;
    public final byte defaultFlags;

    /**
     * Fixed to id 4. The arguments go into the slots case 4 reads: onClick in first, the string in
     * second and the modifier in third.
     */
    public ComposeLambda8(String str, Modifier2 modifier, Function0 onClick, int changedIn, int defaultsIn) {
        this.$id$ = 4;
        this.second = str;
        this.third = modifier;
        this.first = onClick;
        this.changedFlags = changedIn;
        // The byte cast keeps only the low 8 bits of defaultsIn. The result is passed unchanged as
        // the target's last argument.
        this.defaultFlags = (byte) defaultsIn;
    }

    @Override
    public final Object invoke(Object changed, Object defaults) {
        byte id = this.$id$;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (id) {
            case 0:
                Function0 onClick = (Function0) first;
                NodeRoot node = (NodeRoot) second;
                ContentLambda content = (ContentLambda) third;
                // The first argument must be a Composer and the second must be an Integer; any
                // other type throws ClassCastException here.
                Composer composer = (Composer) changed;
                ((Integer) defaults).intValue();
                int i = this.changedFlags;
                // ORs bit 0 into the stored flags before calling
                // ChangedFlagsUtil.updateChangedFlags; with changedFlags 6 it receives 7. Every
                // case does the same.
                int cz = ChangedFlagsUtil.updateChangedFlags(i | 1);
                EntryCards.nodeEntry(onClick, node, content, composer, cz, this.defaultFlags);
                return Unit.INSTANCE;
            case 1:
                TapAction onClick2 = (TapAction) first;
                AppearanceSpec appearance = (AppearanceSpec) second;
                ContentLambda content2 = (ContentLambda) third;
                Composer composer2 = (Composer) changed;
                ((Integer) defaults).intValue();
                int i2 = this.changedFlags;
                int cz2 = ChangedFlagsUtil.updateChangedFlags(i2 | 1);
                EntryCards.appearanceEntry(onClick2, appearance, content2, composer2, cz2, this.defaultFlags);
                return Unit.INSTANCE;
            case 2:
                SyncStateHolder stateHolder = (SyncStateHolder) first;
                FlowRef flowRef = (FlowRef) second;
                Modifier2 modifier3 = (Modifier2) third;
                Composer composer3 = (Composer) changed;
                ((Integer) defaults).intValue();
                int i3 = this.changedFlags;
                int cz3 = ChangedFlagsUtil.updateChangedFlags(i3 | 1);
                WidgetHelpers.ToggleOption(stateHolder, flowRef, modifier3, composer3, cz3, this.defaultFlags);
                return Unit.INSTANCE;
            case 3:
                Modifier2 modifier = (Modifier2) first;
                MediaSpec mediaSpec = (MediaSpec) second;
                ContentLambda content3 = (ContentLambda) third;
                Composer composer4 = (Composer) changed;
                ((Integer) defaults).intValue();
                int i4 = this.changedFlags;
                int cz4 = ChangedFlagsUtil.updateChangedFlags(i4 | 1);
                MediaUtils.mediaRow(modifier, mediaSpec, content3, composer4, cz4, this.defaultFlags);
                return Unit.INSTANCE;
            case 4:
                String icon = (String) second;
                Modifier2 modifier2 = (Modifier2) third;
                Function0 onClick7 = (Function0) first;
                Composer component = (Composer) changed;
                ((Integer) defaults).intValue();
                int i5 = this.changedFlags;
                int cz5 = ChangedFlagsUtil.updateChangedFlags(i5 | 1);
                NotificationAndKeyUtils.ActionCard(icon, modifier2, onClick7, component, cz5, this.defaultFlags);
                return Unit.INSTANCE;
            // Any id outside 0 to 4 lands here and reads the slots as a modifier, an inset measure
            // and a Function2.
            default:
                Modifier2 runStrategy = (Modifier2) first;
                InsetMeasure composable = (InsetMeasure) second;
                Function2 entry = (Function2) third;
                Composer runner = (Composer) changed;
                ((Integer) defaults).intValue();
                int i6 = this.changedFlags;
                int cz6 = ChangedFlagsUtil.updateChangedFlags(i6 | 1);
                AppHelpers2.showTableHeader(runStrategy, composable, entry, runner, cz6, this.defaultFlags);
                return Unit.INSTANCE;
        }
    }

    /**
     * General constructor. The caller must order first, second and third as the case for id
     * expects, or invoke throws ClassCastException.
     */
    public ComposeLambda8(byte id, int changedIn, int defaultsIn, Object first, Object second, Object third) {
        this.$id$ = id;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changedFlags = changedIn;
        this.defaultFlags = (byte) defaultsIn;
    }
}
