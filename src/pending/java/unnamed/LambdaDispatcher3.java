/*
 * Implements many small one-argument callbacks in one class, where caseId picks the body and
 * captured holds the single value that body needs. Each case casts captured and the input to the
 * types it expects, so a dispatcher works only with the caseId it was built with. Bodies range
 * from string formatting and predicates to navigation setup, focus traversal, coroutine launches
 * and state updates. Most cases that only cause an effect return Unit.INSTANCE.
 */
package unnamed;

import android.content.res.Resources;
import android.os.CancellationSignal;

import androidx.compose.ui.platform.AndroidComposeView;

import io.intercom.android.sdk.blocks.messengercard.CardWebView;
import io.intercom.android.sdk.survey.model.SurveyData;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class LambdaDispatcher3 implements Function1 {
    public final byte caseId;
    public final Object captured;

    /**
     * The caller must pair caseId with a captured object of the type that case casts to. A
     * mismatch fails with ClassCastException when the dispatcher is invoked.
     */
    public LambdaDispatcher3(Object captured, byte caseId) {
        this.caseId = caseId;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object input) {
        byte caseId = this.caseId;
        boolean falseFlag = false;
        boolean trueFlag = true;
        Object result = null;
        Object captured = this.captured;
        switch (caseId) {
            case 0:
                // An element that is the captured collection itself prints as "(this Collection)"
                // rather than through String.valueOf.
                return input == (ReadOnlyCollection) captured ? "(this Collection)" : String.valueOf(input);
            case 1: {
                PathBuilder owner = (PathBuilder) captured;
                PathNode target = (PathNode) input;
                target.getClass();
                owner.add(target, (String) CollectionsKt.T(owner.segments));
                return Unit.INSTANCE;
            }
            case 2: {
                AbstractReadOnlyMap self = (AbstractReadOnlyMap) captured;
                Map.Entry entry = (Map.Entry) input;
                ReadOnlyMapCompanion companion = AbstractReadOnlyMap.Companion;
                entry.getClass();
                Object key;
                // Produces "key=value". A key or value that is the captured map itself prints as
                // "(this Map)".
                StringBuilder builder = new StringBuilder((key = entry.getKey()) == self ? "(this Map)" : String.valueOf(key)).append('=');
                Object value = entry.getValue();
                return builder.append(value != self ? String.valueOf(value) : "(this Map)").toString();
            }
            case 3: {
                EventNode holder = (EventNode) captured;
                InputEvent event = (InputEvent) input;
                // Forwards the event along with the value read from the ContextKey.local
                // composition local at the holder.
                holder.onEvent.invoke(event, ClientUtils.readCompositionLocal(holder, ContextKey.local));
                return Unit.INSTANCE;
            }
            case 4: {
                AndroidComposeView view = (AndroidComposeView) captured;
                CoroutineScope2 scope = (CoroutineScope2) input;
                Class viewClass = AndroidComposeView.I0;
                return new TextInputBridge(view, view.getTextInputService(), scope);
            }
            case 5: {
                ModifierHolder holder = (ModifierHolder) captured;
                return ((ModifierTarget) input).applyModifier(holder.modifier);
            }
            case 6:
                // Returns a boxed Boolean telling whether the map has the layout item's id as a
                // key.
                return ((AbstractIntKeyMap) captured).containsKey(((LayoutItem) input).id);
            case 7: {
                Resources resources = (Resources) captured;
                return WidgetHelpers.isStaticallyHidden((LayoutItem) input, resources);
            }
            case 8: {
                PositionSource source = (PositionSource) captured;
                ((AnimationEvent) input).set(HandleKeys.HANDLE_INFO, new HandleInfo(HandleType.Cursor, source.position(), HandleAnchor.Middle, true));
                return Unit.INSTANCE;
            }
            case 9:
                ((bvb) captured).update(((Number) ((y20) input).valueState.getValue()).floatValue());
                return Unit.INSTANCE;
            case 10: {
                AppConfigStore store = (AppConfigStore) captured;
                // The throwable is ignored. pendingRequests is completed with Unit in every case,
                // whether input is null or an error.
                Throwable throwable = (Throwable) input;
                Job2 pending = store.pendingRequests;
                Unit unit = Unit.INSTANCE;
                pending.complete(unit);
                return unit;
            }
            case 11: {
                NavigationHost navItem = (NavigationHost) captured;
                TabNavigator navigator = (TabNavigator) input;
                navigator.getClass();
                NavGraphNode graph = navItem.navState.controller.graph();
                // Starts from the graph's start node, generates a sequence with NavLambda case 20,
                // and takes the route of its last node.
                String startDestination = (String) ((DestinationNode) SequenceOps.last(SequenceBuilders.generate(graph.findNode((String) graph.startDestination.route), new NavLambda((byte) 20)))).info.route;
                // With a route found, the navigator pops up to it non-inclusively, saves and
                // restores state, and launches single-top. Otherwise kd0.throwIllegalState is
                // called and result stays null.
                if (startDestination != null) {
                    navigator.popUpTo(startDestination);
                    navigator.popUpToId(-1);
                    navigator.inclusive = false;
                    navigator.saveState = true;
                    navigator.singleTop = true;
                    navigator.restoreState = true;
                    result = Unit.INSTANCE;
                } else {
                    kd0.throwIllegalState("Can't find start destination");
                }
                return result;
            }
            case 12: {
                tw0 row = (tw0) captured;
                EffectScope value = (EffectScope) input;
                return new DisposableWrapper(row, (byte) 3);
            }
            case 13:
                return CardWebView.a((CardWebView) captured, (ActionRequest) input);
            case 14: {
                Long expected = (Long) captured;
                Ranking ranking = (Ranking) input;
                ranking.getClass();
                // A null expected id accepts every ranking; otherwise only rankings whose id
                // equals it pass.
                return expected == null || ranking.getId() == expected.longValue() ? true : falseFlag;
            }
            case 15: {
                ScopedController owner = (ScopedController) captured;
                r68 offset = (r68) input;
                // Starts a coroutine in the owner's scope that runs LaunchBlock case 1 with the
                // owner and the input offset.
                CoroutineLauncher2.launch(owner.scope(), null, null, new LaunchBlock(owner, offset, null, (byte) 1), 3);
                return Unit.INSTANCE;
            }
            case 16: {
                CancellationSignal signal = (CancellationSignal) captured;
                // Only a non-null throwable cancels the signal; a null input leaves the signal
                // untouched.
                if ((Throwable) input != null) {
                    signal.cancel();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                Config3 config = (Config3) captured;
                ((Integer) input).getClass();
                // The input is only null-checked. The result is the negated pixel value of 40 from
                // config, for example -40 when toPixels maps 40 to 40.
                return -config.toPixels(40.0F);
            }
            case 18: {
                ZoneOffsetHolder offset = (ZoneOffsetHolder) captured;
                ClientConfig clientConfig = (ClientConfig) input;
                clientConfig.getClass();
                // The offset is converted to whole minutes with integer division, which truncates
                // toward zero. For example, 19800 seconds gives 330 and -12600 gives -210.
                ResponseAdapterKeys.putAttribute(clientConfig, "https://api.service.example/coupons?utc_offset=" + offset.offset.getTotalSeconds() / 60);
                return Unit.INSTANCE;
            }
            case 19: {
                SubmitStatus submitStatus = (SubmitStatus) captured;
                CouponPlayRecord record = (CouponPlayRecord) input;
                record.getClass();
                // Returns a copy of the record carrying the captured submitStatus; the other
                // arguments are passed through as given.
                return CouponPlayRecord.copy(record, null, false, submitStatus, 31);
            }
            case 20: {
                ItemState accessor = (ItemState) captured;
                ItemRecord item = (ItemRecord) input;
                item.getClass();
                long value = item.id;
                accessor.getClass();
                // Keeps the input item's id and pairs it with the captured accessor in a new
                // record.
                return new ItemRecord(value, accessor);
            }
            case 21: {
                QuestionState holder = (QuestionState) captured;
                FocusStatus focusState = (FocusStatus) input;
                focusState.getClass();
                // Validation runs only for short-text questions that already have an answer other
                // than NoAnswer, and only once focus is lost.
                if (holder.question instanceof SurveyData.Step.Question.ShortTextQuestionModel && !(holder.answer() instanceof NoAnswer) && !focusState.getHasFocus()) {
                    holder.validate();
                }
                return Unit.INSTANCE;
            }
            case 22: {
                Pair pair = (Pair) captured;
                AnimationHelper.setLabel((AnimationEvent) input, (String) pair.a);
                return Unit.INSTANCE;
            }
            case 23: {
                ScrollHost owner = (ScrollHost) captured;
                float floatValue = (Float) input;
                bvb scroll = owner.controller.current();
                // Adds the input delta to the current float state of the scroll controller, for
                // example 120 + 15 = 135.
                scroll.update(scroll.state.floatValue() + floatValue);
                return Unit.INSTANCE;
            }
            case 24: {
                ObjectLambda owner = (ObjectLambda) captured;
                FocusNode node = (FocusNode) input;
                // A node whose element is detached makes traversal skip its subtree.
                if (!node.element.isAttached) {
                    return TraversalAction.SkipSubtreeAndContinueTraversal;
                }
                FocusNode parent = node.parent;
                if (parent != null) {
                    // Walks the parent's nodes with a new case-24 dispatcher holding the same
                    // owner, then clears this node's parent and child links.
                    UiHelpersKt.traverseNodes(parent, new LambdaDispatcher3(owner, (byte) 24));
                }
                node.parent = null;
                node.child = null;
                return TraversalAction.ContinueTraversal;
            }
            case 25: {
                ContentLambda15 content = (ContentLambda15) captured;
                DragChange measured = (DragChange) input;
                // Reads the float stored in the low 32 bits of the long that resolveColor returns,
                // passes it to the content callback, and then consumes the change.
                content.invoke(measured, Float.intBitsToFloat((int) (WidgetUiHelpers.resolveColor(measured, false) & 0xFFFFFFFFL)));
                measured.consume();
                return Unit.INSTANCE;
            }
            case 26: {
                PoolEntry entry = (PoolEntry) captured;
                ((EffectScope) input).getClass();
                // A non-null entry is pinned before it is wrapped; a null entry leaves result
                // null, and the wrapper receives null.
                if (entry != null) {
                    entry.pin();
                    result = entry;
                }
                return new DisposableWrapper(result, (byte) 5);
            }
            case 27: {
                SizeHolder source = (SizeHolder) captured;
                ((Config3) input).getClass();
                // Masking keeps only the low 32 bits of the packed size and discards the high
                // half.
                long value = source.size.packedValue() & 0xFFFFFFFFL;
                return new PackedSize(value);
            }
            case 28: {
                FocusHolder holder = (FocusHolder) captured;
                r68 offset = (r68) input;
                // Sets activeState to true; the input offset is not read.
                holder.activeState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            default: {
                NodePredicate predicate = (NodePredicate) captured;
                TreeNode value = (TreeNode) input;
                // Nodes that are not FilterableNode always pass. FilterableNode instances pass
                // only when the predicate returns true.
                return value instanceof FilterableNode ? ((Boolean) predicate.invoke(value)).booleanValue() : trueFlag;
            }
        }
    }
}
