/*
 * One Function1 implementation whose behavior is chosen by the $id byte fixed at construction.
 * invoke casts its argument to the type that branch expects, so passing any other type throws
 * ClassCastException. Most branches either configure the argument and return Unit, or map it to a
 * derived value such as a transition, a context, a formatted string or a fixed duration. The
 * default branch rewrites a widget node by wrapping it in a box that carries its background, click
 * action and outer modifiers.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.glance.appwidget.MyPackageReplacedReceiver;

import io.intercom.android.sdk.m5.navigation.transitions.TransitionArgs;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public final class SwitchFunction implements Function1 {
    /**
     * Selects the branch in invoke; any value not listed, including negative ones, reaches the
     * default widget branch.
     */
    public final byte $id;

    public SwitchFunction(byte id) {
        this.$id = id;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.$id) {
            case 0:
                AnimationHelper.onStart((AnimationEvent) p0, "");
                return Unit.INSTANCE;
            case 1:
                TransitionBuilder transitionBuilder = (TransitionBuilder) p0;
                // Null check on the builder before its fields are written; branch 2 does the same
                // with the boolean argument type and a FALSE default.
                transitionBuilder.getClass();
                transitionBuilder.builder.type = IconCache.transitionArgsType;
                transitionBuilder.setDefaultArgsType$delegate(new TransitionArgs(null, null, null, null, 15, null));
                return Unit.INSTANCE;
            case 2:
                TransitionBuilder transitionBuilder2 = (TransitionBuilder) p0;
                transitionBuilder2.getClass();
                transitionBuilder2.builder.type = TransitionAnimations.boolType;
                transitionBuilder2.setDefaultArgsType$delegate(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                TransitionHost transitionHost = (TransitionHost) p0;
                transitionHost.getClass();
                // Enter transitions read arguments from the target entry and exit transitions from
                // the initial entry; branches 5 and 6 keep the same split for pop transitions. A
                // fresh TransitionArgs with default arguments is passed alongside the entry.
                Object transitionArgs = UiUtils.getTransitionArgs((BackStackEntry) transitionHost.getTargetState(), new TransitionArgs(null, null, null, null, 15, null));
                return ((TransitionArgs) transitionArgs).getEnter().transition();
            case 4:
                TransitionHost transitionHost2 = (TransitionHost) p0;
                transitionHost2.getClass();
                Object transitionArgs2 = UiUtils.getTransitionArgs((BackStackEntry) transitionHost2.getInitialState(), new TransitionArgs(null, null, null, null, 15, null));
                return ((TransitionArgs) transitionArgs2).getExit().transition();
            case 5:
                TransitionHost transitionHost3 = (TransitionHost) p0;
                transitionHost3.getClass();
                Object transitionArgs3 = UiUtils.getTransitionArgs((BackStackEntry) transitionHost3.getTargetState(), new TransitionArgs(null, null, null, null, 15, null));
                return ((TransitionArgs) transitionArgs3).getPopEnter().transition();
            case 6:
                TransitionHost transitionHost4 = (TransitionHost) p0;
                transitionHost4.getClass();
                Object transitionArgs4 = UiUtils.getTransitionArgs((BackStackEntry) transitionHost4.getInitialState(), new TransitionArgs(null, null, null, null, 15, null));
                return ((TransitionArgs) transitionArgs4).getPopExit().transition();
            case 7:
                TabNavigator tabNavigator = (TabNavigator) p0;
                tabNavigator.getClass();
                // Branches 7 and 8 do the same: they target route CONVERSATION with id -1,
                // inclusive set and state saving off.
                tabNavigator.setRoute("CONVERSATION");
                tabNavigator.setTargetId(-1);
                tabNavigator.inclusive = true;
                tabNavigator.saveState = false;
                return Unit.INSTANCE;
            case 8:
                TabNavigator tabNavigator2 = (TabNavigator) p0;
                tabNavigator2.getClass();
                tabNavigator2.setRoute("CONVERSATION");
                tabNavigator2.setTargetId(-1);
                tabNavigator2.inclusive = true;
                tabNavigator2.saveState = false;
                return Unit.INSTANCE;
            case 9:
                ExpandDirection expandDirection = (ExpandDirection) p0;
                // Accepts every direction.
                return Boolean.TRUE;
            case 10:
                AnimationHelper.evaluateBenchmarkStart((AnimationEvent) p0);
                return Unit.INSTANCE;
            case 11:
                AnimationEvent animationEvent = (AnimationEvent) p0;
                // Marks the event by storing Unit under flagKey.
                DelegatedProperty[] delegatedProperties = AnimationHelper.delegatedProperties;
                AnimationKey flagKey = AnimationKeys.flagKey;
                animationEvent.set(flagKey, Unit.INSTANCE);
                return Unit.INSTANCE;
            case 12:
                ((Integer) p0).getClass();
                // Returns two spaces for any Integer; getClass only rejects null.
                return "  ";
            case 13:
                // Formats a byte as two lowercase hex digits. Masking with 0xff makes it unsigned,
                // so (byte) -1 becomes 255 and then "ff", and padding turns 10, which formats as
                // "a", into "0a".
                return StringsKt.padStart(Integer.toString(((Byte) p0).byteValue() & 0xff, CharsKt.checkRadix(16)), 2, '0');
            case 14:
                HalfOpenRange range = (HalfOpenRange) p0;
                // Half-open notation: start 2 and end 5 give "[2, 5)".
                return "[" + range.start + ", " + range.end + ")";
            case 15:
                return ((ValueHolder) p0).value;
            case 16:
                Map.Entry entry = (Map.Entry) p0;
                entry.getClass();
                Map.Entry entry2 = (Map.Entry) p0;
                Object value = entry2.getValue();
                // Byte array values are joined with ", " so their contents are shown rather than
                // the array reference, and other values go through String.valueOf, so null becomes
                // "null". Each line is two spaces, the key's name, " = " and the value.
                String str = value instanceof byte[] ? DecodeUtil.joinToString((byte[]) value, ", ", null, 56) : String.valueOf(entry2.getValue());
                return "  " + ((PreferenceKey) entry2.getKey()).name + " = " + str;
            case 17:
                LayoutProtoBuilder layoutBuilder = (LayoutProtoBuilder) p0;
                int initTrigger = MyPackageReplacedReceiver.a;
                LayoutNode layoutNode = (LayoutNode) LayoutNode.newBuilder().build();
                // Calls copyOnWrite before writing to instance, then sets the layout's node to an
                // empty built LayoutNode.
                layoutBuilder.copyOnWrite();
                ((LayoutDefinition) layoutBuilder.instance).setNode(layoutNode);
                return Unit.INSTANCE;
            case 18:
                SourceElement sourceElement = (SourceElement) p0;
                sourceElement.getClass();
                return new ElementWrapper(DecodeHelper.convert(sourceElement));
            case 19:
                Context context = (Context) p0;
                context.getClass();
                ContextWrapper contextWrapper;
                if (context instanceof ContextWrapper) {
                    contextWrapper = (ContextWrapper) context;
                } else {
                    contextWrapper = null;
                }
                // Unwraps one level only: returns the base context of a ContextWrapper, or null
                // for any other Context.
                return contextWrapper != null ? contextWrapper.getBaseContext() : null;
            case 20:
                Context context2 = (Context) p0;
                context2.getClass();
                // Null unless the context is itself an Activity; wrapped contexts are not
                // unwrapped here.
                return context2 instanceof Activity ? (Activity) context2 : null;
            case 21:
                Collection2 collection2 = (Collection2) p0;
                collection2.getClass();
                return collection2.item;
            case 22:
                TransfersResponse transfersResponse = (TransfersResponse) p0;
                // Branches 22 to 25 ignore the response and always return a five-minute duration.
                return new Duration2(FootballUiUtils2.toDuration(5, TimeUnitType.MINUTES));
            case 23:
                TransfersResponse transfersResponse2 = (TransfersResponse) p0;
                return new Duration2(FootballUiUtils2.toDuration(5, TimeUnitType.MINUTES));
            case 24:
                TransfersResponse transfersResponse3 = (TransfersResponse) p0;
                return new Duration2(FootballUiUtils2.toDuration(5, TimeUnitType.MINUTES));
            case 25:
                TransfersResponse transfersResponse4 = (TransfersResponse) p0;
                return new Duration2(FootballUiUtils2.toDuration(5, TimeUnitType.MINUTES));
            case 26:
                return ((TransfersResponse) p0).data;
            case 27:
                return "team(" + ((FollowedTeam) p0) + ")";
            // Unboxing the argument rejects null; any long yields Unit.
            case 28:
                ((Long) p0).longValue();
                return Unit.INSTANCE;
            default:
                WidgetNode node = (WidgetNode) p0;
                // List items first move their children into an inner box, which takes over the
                // item's alignment and modifier. The item is left with that box as its only child
                // and with the default alignment.
                boolean isListItem = node instanceof ListItemNode;
                if (isListItem) {
                    ListItemNode listItem = (ListItemNode) node;
                    ArrayList itemChildren = listItem.children;
                    BoxNode itemBox = new BoxNode();
                    CollectionUtil.copyInto(itemChildren, itemBox.children);
                    itemBox.contentAlignment = listItem.alignment;
                    itemBox.modifier = listItem.getModifier();
                    itemChildren.clear();
                    itemChildren.add(itemBox);
                    listItem.alignment = Alignments.defaultAlignment;
                }
                // Nodes that are list items or wrappers, or whose modifier has no element matching
                // predicate 0, are returned unchanged; every other node is wrapped in a new box
                // below.
                if (isListItem || (node instanceof WrapperNode) || !node.getModifier().any(new ModifierPredicate((byte) 0))) {
                    return node;
                }
                ArrayList boxModifiers = new ArrayList();
                ArrayList targetModifiers = new ArrayList();
                WidgetModifier modifier = node.getModifier();
                Pair backgroundSplit;
                // Splits the background modifier out of the chain; when none is present, the pair
                // holds null and the whole modifier.
                if (modifier.any(ModifierChecks.backgroundCheck)) {
                    backgroundSplit = (Pair) modifier.fold(new Pair(null, SizeConstants.empty), ModifierExtractors.extractBackground);
                } else {
                    backgroundSplit = new Pair(null, modifier);
                }
                BackgroundModifier background = (BackgroundModifier) backgroundSplit.getFirst();
                WidgetModifier withoutBackground = (WidgetModifier) backgroundSplit.getSecond();
                ImageNode backgroundImage = null;
                if (background != null) {
                    // An image background becomes an image node placed behind the target, carrying
                    // the provider, the tint filter and scale mode 2. A color background stays on
                    // the target's own modifiers. Any other background type is reported, and the
                    // branch returns null.
                    if (background instanceof ImageBackground) {
                        ImageBackground imageBackground = (ImageBackground) background;
                        backgroundImage = new ImageNode();
                        backgroundImage.modifier = ComposeUtils.withDefaultTransform(SizeConstants.empty);
                        backgroundImage.provider = imageBackground.imageProvider;
                        backgroundImage.scaleMode = 2;
                        TintSpec tint = imageBackground.tint;
                        backgroundImage.colorFilter = tint != null ? tint.filter : null;
                        backgroundImage.description = null;
                    } else if (background instanceof ColorBackground) {
                        targetModifiers.add(background);
                    } else {
                        ErrorLogger.reportUnmatched();
                        return null;
                    }
                }
                // Counts clickable elements; when there is more than one, only a warning is logged
                // and processing continues.
                if (((Number) withoutBackground.fold(0, new ModifierFold((byte) 24))).intValue() > 1) {
                    io.sentry.android.core.w1.e("GlanceAppWidget", "More than one clickable defined on the same GlanceModifier, only the last one will be used.");
                }
                Pair actionSplit;
                if (withoutBackground.any(ModifierChecks.actionCheck)) {
                    actionSplit = (Pair) withoutBackground.fold(new Pair(null, SizeConstants.empty), ModifierExtractors.extractAction);
                } else {
                    actionSplit = new Pair(null, withoutBackground);
                }
                ClickModifier action = (ClickModifier) actionSplit.getFirst();
                WidgetModifier withoutAction = (WidgetModifier) actionSplit.getSecond();
                // The extracted action, possibly null, goes on the box rather than on the target
                // node.
                boxModifiers.add(action);
                ImageNode rippleImage = null;
                if (action != null) {
                    int overrideResId = action.overrideResId;
                    // A nonzero overrideResId replaces the default ripple drawable resource.
                    ResourceImage image = overrideResId != 0 ? new ResourceImage(overrideResId) : new ResourceImage(2131230950);
                    rippleImage = new ImageNode();
                    rippleImage.modifier = ComposeUtils.withDefaultTransform(SizeConstants.empty);
                    rippleImage.provider = image;
                }
                ModifierSplit split;
                // Divides the remaining modifier into an outer part for the box and an inner part
                // for the target node, and the inner part also gets the default transform.
                if (withoutAction.any(new ModifierPredicate((byte) 1))) {
                    split = (ModifierSplit) withoutAction.fold(new ModifierSplit(null, 3), new ModifierFold((byte) 25));
                } else {
                    split = new ModifierSplit(withoutAction, 1);
                }
                boxModifiers.add(split.outerModifier);
                targetModifiers.add(ComposeUtils.withDefaultTransform(split.innerModifier));
                BoxNode box = new BoxNode();
                box.modifier = IntercomComposeHelpers.combineModifiers(boxModifiers);
                node.setModifier(IntercomComposeHelpers.combineModifiers(targetModifiers));
                // Children go in the order background image, node, ripple image, and any absent
                // image is skipped.
                ArrayList boxChildren = box.children;
                if (backgroundImage != null) {
                    boxChildren.add(backgroundImage);
                }
                boxChildren.add(node);
                if (rippleImage != null) {
                    boxChildren.add(rippleImage);
                }
                return box;
        }
    }
}
