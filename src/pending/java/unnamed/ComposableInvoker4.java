/*
 * Lambda for Compose that captures up to four values and a flags int. When invoked with a Composer
 * and an Integer, it calls one of thirteen composable functions chosen by kind and passes it the
 * four values and the composer. The constructors fill the first to fourth slots in differing
 * orders. invoke casts each slot back to the type its kind expects, so a slot filled for one kind
 * and read under another throws ClassCastException. In most kinds the stored flags get bit 0 set
 * before being passed on as changed flags.
 */
package unnamed;

import android.content.Context;

import io.intercom.android.sdk.blocks.lib.models.BlockAttachment;
import io.intercom.android.sdk.m5.home.data.HomeCards;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker4 implements Function2 {
    /**
     * Selects the branch in invoke: 0 to 11 have their own cases, and every other value takes the
     * default, including the 12 set by the list constructor.
     */
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Fixed at construction; kind 2 passes it as a leading argument, while every other kind turns
     * it into changed flags.
     */
    public final int flags;

    /**
     * General constructor: values go into the slots in argument order, and nothing checks that
     * they fit the casts for the given kind.
     */
    public ComposableInvoker4(byte kind, int flags, Object obj, Object obj2, Object obj3, Object obj4) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte kind = this.kind;
        // Only this local is reassigned in the branches, so the stored flags never change and
        // repeated invocations compute the same value.
        int changedFlags = this.flags;
        Object third = this.third;
        Object fourth = this.fourth;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case (byte) 0:
                // Kind 0 expects a CachedSettingsScope first, a Match second, the modifier third
                // and a Function1 fourth.
                CachedSettingsScope cachedSettingsScope = (CachedSettingsScope) first;
                Match match = (Match) second;
                Modifier2 modifier2 = (Modifier2) third;
                Function1 function1 = (Function1) fourth;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Forces bit 0 on before the update; for example, stored flags 4 become 5.
                changedFlags = ChangedFlagsUtil.updateChangedFlags(changedFlags | 1);
                IconCache.render(cachedSettingsScope, match, modifier2, function1, composer, changedFlags);
                return Unit.INSTANCE;
            case (byte) 1:
                // The modifier sits in third and the button config in second, although render
                // takes the modifier before the config.
                Function0 function0 = (Function0) first;
                Modifier2 modifier22 = (Modifier2) third;
                ButtonConfig buttonConfig = (ButtonConfig) second;
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) fourth;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                changedFlags = ChangedFlagsUtil.updateChangedFlags(changedFlags | 1);
                ActionButtons.render(function0, modifier22, buttonConfig, composableLambdaImpl, composer2, changedFlags);
                return Unit.INSTANCE;
            case (byte) 2:
                List list = (List) first;
                // Unlike most kinds, the second Float comes from fourth and the modifier from
                // third.
                Float f = (Float) second;
                Float f2 = (Float) fourth;
                Modifier2 modifier23 = (Modifier2) third;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The stored flags travel as the legend's first plain argument, so bit 0 is never
                // added to them.
                ClientUtils.ChartLegend(changedFlags, list, f, f2, modifier23, composer3, ChangedFlagsUtil.updateChangedFlags(1));
                return Unit.INSTANCE;
            case (byte) 3:
                String str = (String) first;
                ConfigBase configBase = (ConfigBase) second;
                Function0 function02 = (Function0) third;
                Function0 function03 = (Function0) fourth;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                changedFlags = ChangedFlagsUtil.updateChangedFlags(changedFlags | 1);
                UiHelpersKt.StateContent(str, configBase, function02, function03, composer4, changedFlags);
                return Unit.INSTANCE;
            case (byte) 4:
                IconSource iconSource = (IconSource) first;
                String str2 = (String) second;
                Appearance appearance = (Appearance) third;
                LayoutSpec layoutSpec = (LayoutSpec) fourth;
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                changedFlags = ChangedFlagsUtil.updateChangedFlags(changedFlags | 1);
                UiHelpersKt.TextWithIconLayout(iconSource, str2, appearance, layoutSpec, composer5, changedFlags);
                return Unit.INSTANCE;
            case (byte) 5:
                String str3 = (String) first;
                Modifier2 modifier24 = (Modifier2) third;
                // The number comes from second and the modifier from third; Chip receives them as
                // text, modifier, number, action.
                Integer num = (Integer) second;
                Function0 function04 = (Function0) fourth;
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                changedFlags = ChangedFlagsUtil.updateChangedFlags(changedFlags | 1);
                UiUtils.Chip(str3, modifier24, num, function04, composer6, changedFlags);
                return Unit.INSTANCE;
            case (byte) 6:
                LoadState loadState = (LoadState) first;
                IntValueHolder intValueHolder = (IntValueHolder) second;
                Function0 function05 = (Function0) third;
                Function0 function06 = (Function0) fourth;
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                changedFlags = ChangedFlagsUtil.updateChangedFlags(changedFlags | 1);
                ChatInputBarKt.SendStatusContent(loadState, intValueHolder, function05, function06, composer7, changedFlags);
                return Unit.INSTANCE;
            case (byte) 7:
                HomeCards.HomeNewConversationData homeNewConversationData = (HomeCards.HomeNewConversationData) first;
                ArrayList arrayList = (ArrayList) second;
                AdminAvatar adminAvatar = (AdminAvatar) third;
                Function0 function07 = (Function0) fourth;
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                changedFlags = ChangedFlagsUtil.updateChangedFlags(changedFlags | 1);
                NewConversationCardsKt.NewConversationCard(homeNewConversationData, arrayList, adminAvatar, function07, composer8, changedFlags);
                return Unit.INSTANCE;
            case (byte) 8:
                // Because first holds a Context, any instance of this kind keeps that context
                // reachable for as long as the lambda is kept.
                Context context = (Context) first;
                String str4 = (String) second;
                BlockAttachment blockAttachment = (BlockAttachment) third;
                Config3 config3 = (Config3) fourth;
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                changedFlags = ChangedFlagsUtil.updateChangedFlags(changedFlags | 1);
                IntercomComposeHelpers.RenderAttachmentThumbnail(context, str4, blockAttachment, config3, composer9, changedFlags);
                return Unit.INSTANCE;
            case (byte) 9:
                TreeLeg treeLeg = (TreeLeg) first;
                Modifier2 modifier25 = (Modifier2) third;
                // The Function1 in fourth is passed before the one in second, so swapping them at
                // construction swaps the two callbacks.
                Function1 function12 = (Function1) fourth;
                Function1 function13 = (Function1) second;
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).intValue();
                changedFlags = ChangedFlagsUtil.updateChangedFlags(changedFlags | 1);
                DecodeException.render(treeLeg, modifier25, function12, function13, composer10, changedFlags);
                return Unit.INSTANCE;
            case (byte) 10:
                LazyItemScope lazyItemScope = (LazyItemScope) first;
                Modifier2 modifier26 = (Modifier2) third;
                // The Function1 in fourth precedes the Function0 from second in the MatchList
                // call.
                Function1 function14 = (Function1) fourth;
                Function0 function08 = (Function0) second;
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).intValue();
                changedFlags = ChangedFlagsUtil.updateChangedFlags(changedFlags | 1);
                FootballUiUtils.MatchList(lazyItemScope, modifier26, function14, function08, composer11, changedFlags);
                return Unit.INSTANCE;
            case (byte) 11:
                FinRowStyle finRowStyle = (FinRowStyle) first;
                Modifier2 modifier27 = (Modifier2) third;
                // The size spec is read from second and the content lambda from fourth, while the
                // modifier again comes from third.
                SizeSpec sizeSpec = (SizeSpec) second;
                ComposableLambdaImpl composableLambdaImpl2 = (ComposableLambdaImpl) fourth;
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).intValue();
                changedFlags = ChangedFlagsUtil.updateChangedFlags(changedFlags | 1);
                ObfuscatedUtils.StyledContainer(finRowStyle, modifier27, sizeSpec, composableLambdaImpl2, composer12, changedFlags);
                return Unit.INSTANCE;
            default:
                List list2 = (List) first;
                GradientPair gradientPair = (GradientPair) second;
                // The list constructor puts the DecimalFormat in fourth and the modifier in third,
                // matching these casts.
                DecimalFormat decimalFormat = (DecimalFormat) fourth;
                Modifier2 modifier28 = (Modifier2) third;
                Composer composer13 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Unlike kind 2, this branch applies the stored flags with bit 0 set; for example,
                // 0 becomes 1.
                ComposeHelpers.ListContent(list2, gradientPair, decimalFormat, modifier28, composer13, ChangedFlagsUtil.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds kind 12, which invoke handles in its default branch.
     */
    public ComposableInvoker4(List list, GradientPair gradientPair, DecimalFormat decimalFormat, Modifier2 modifier2, int i) {
        this.kind = (byte) 12;
        this.first = list;
        this.second = gradientPair;
        this.fourth = decimalFormat;
        this.third = modifier2;
        this.flags = i;
    }

    /**
     * Takes the kind as the last argument and places the ControllerHolder in second and the
     * Function1 in fourth, so the chosen kind must cast those slots to types they satisfy.
     */
    public ComposableInvoker4(Object obj, Modifier2 modifier2, Function1 function1, ControllerHolder controllerHolder, int i, byte b) {
        this.kind = b;
        this.first = obj;
        this.third = modifier2;
        this.fourth = function1;
        this.second = controllerHolder;
        this.flags = i;
    }

    /**
     * Places the ControllerHolder in fourth, the modifier in third, obj in first and obj2 in
     * second.
     */
    public ComposableInvoker4(byte b, int i, ControllerHolder controllerHolder, Modifier2 modifier2, Object obj, Object obj2) {
        this.kind = b;
        this.third = modifier2;
        this.second = obj2;
        this.fourth = controllerHolder;
        this.first = obj;
        this.flags = i;
    }

    // The last argument is not stored; the chart legend is always invoked with fixed changed flags.
    public ComposableInvoker4(int flags, List list, Float f, Float f2, Modifier2 modifier2, int i) {
        // This slot layout matches case 2: the list in first, Floats in second and fourth, the
        // modifier in third.
        this.kind = (byte) 2;
        this.flags = flags;
        this.first = list;
        this.second = f;
        this.fourth = f2;
        this.third = modifier2;
    }
}
