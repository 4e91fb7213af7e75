/*
 * Function0 bound to a receiver object whose invoke runs one of nineteen actions selected by kind.
 * Most actions reset a state value, restart background work on the receiver's scope and dispatcher
 * through fv.D, or both. Cases 0 to 2 coordinate through SessionController.activeJob, and the
 * compare-and-set loops rewrite state without losing concurrent updates.
 */
package unnamed;

import com.zenromex.TeamWidgetEditActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class ReceiverAction extends jt4 implements Function0 {

    public final byte kind;

    public ReceiverAction() {
        // The no-argument form binds isBlockingThread on the shared ThreadCheckerHolder checker
        // and selects case 5.
        super(0, ThreadCheckerHolder.checker, BlockingThreadChecker.class, "isBlockingThread", "isBlockingThread()Z", 0);
        this.kind = 5;
    }

    /**
     * kind must match the receiver's type, since invoke casts receiver according to kind.
     */
    public ReceiverAction(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Object target = this.receiver;
        switch (kind) {
            case 0: {
                SessionController controller = (SessionController) target;
                pq1 scope = ufd.y(controller);
                fh2 dispatcher = controller.dispatcher;
                // A SessionTask of kind 14 is started first and never stored; only the kind 15
                // task below becomes activeJob.
                fv.D(scope, dispatcher, null, new SessionTask(controller, null, (byte) 14), 2);
                i16 job = controller.activeJob;
                if (job != null) {
                    // The previous job receives e(null) before being replaced, so at most one
                    // stored job stays tracked.
                    job.e(null);
                }
                controller.activeJob = fv.D(ufd.y(controller), dispatcher, null, new SessionTask(controller, null, (byte) 15), 2);
                return Unit.INSTANCE;
            }
            case 1: {
                SessionController controller = (SessionController) target;
                i16 job = controller.activeJob;
                if (job != null) {
                    job.e(null);
                }
                // activeJob is cleared before the new task starts, and the kind 16 task is not
                // tracked.
                controller.activeJob = null;
                fv.D(ufd.y(controller), controller.dispatcher, null, new SessionTask(controller, null, (byte) 16), 2);
                return Unit.INSTANCE;
            }
            case 2: {
                SessionController controller = (SessionController) target;
                i16 job = controller.activeJob;
                if (job != null) {
                    job.e(null);
                }
                controller.activeJob = null;
                fv.D(ufd.y(controller), controller.dispatcher, null, new SessionTask(controller, null, (byte) 8), 2);
                return Unit.INSTANCE;
            }
            case 3: {
                // The loop rewrites only the status to DEFAULT and carries every other field over
                // through copy with the given mask.
                nwa uiState = ((SessionController) target).uiState;
                Object value;
                // retry until the compare-and-set succeeds
                while (!uiState.k(value = uiState.getValue(),
                        SessionUiState.copy((SessionUiState) value, null, null, null, null, null, null, null, null, null, null, null, null,
                        0, 0, null, null, false, null, SessionStatus.DEFAULT, null, 6291455))) {}
                return Unit.INSTANCE;
            }
            case 4:
                ((SessionController) target).refresher.stop();
                return Unit.INSTANCE;
            case 5: {
                ((BlockingThreadChecker) target).getClass();
                String name = Thread.currentThread().getName();
                // The result comes from StringsKt.E on the current thread's name, the literal
                // prefix and false.
                return StringsKt.E(name, "Firebase Blocking Thread #", false);
            }
            case 6:
                return ((ResultSource) target).fetch();
            case 7: {
                FocusHolder holder = (FocusHolder) target;
                jq7 focusState = holder.focusState;
                OptionGroup group = holder.options;
                SelectionCallback onSelect = holder.onSelect;
                // A null request means there is no pending focus; the state is still cleared
                // below.
                FocusRequest request = (FocusRequest) focusState.getValue();
                if (request != null) {
                    yoa items = group.items;
                    ArrayList list = new ArrayList<>();
                    Iterator iterator = items.iterator();
                    while (((hxa) iterator).hasNext()) {
                        Object next = ((hxa) iterator).next();
                        OptionItem option = (OptionItem) next;
                        // Candidates must have a nonzero count and be neither disabled nor hidden,
                        // so negative counts survive this filter.
                        if (option.count.f() != 0 && !(Boolean) option.disabled.getValue() && !(Boolean) option.hidden.getValue()) {
                            list.add(next);
                        }
                    }
                    // Sorted with SortComparators kind 12; the head of that order is tried first.
                    List sorted = CollectionsKt.sortedWith(list, new SortComparators((byte) 12));
                    OptionItem chosen = (OptionItem) CollectionsKt.firstOrNull(sorted);
                    Integer count;
                    if (chosen != null) {
                        count = chosen.count.f();
                    } else {
                        count = null;
                    }
                    if (count == null) {
                        chosen = null;
                    } else if (count.intValue() <= 0) {
                        // When the head's count is zero or below, the item from CollectionsKt.T on
                        // the sorted list is used instead. Example: a head with count -1 is
                        // replaced that way.
                        chosen = (OptionItem) CollectionsKt.T(sorted);
                    }
                    if (chosen != null) {
                        // Forwards the request's two parts with the chosen item's key and current
                        // selection.
                        onSelect.invoke(request.first, request.second, chosen.key(), chosen.selection.getValue());
                    }
                }
                // Cleared whether or not a selection was made, so each request is handled at most
                // once.
                focusState.setValue(null);
                return Unit.INSTANCE;
            }
            case 8:
                ((FocusHolder) target).focusState.setValue(null);
                return Unit.INSTANCE;
            case 9: {
                HelpCenterCollectionsViewModel viewModel = (HelpCenterCollectionsViewModel) target;
                // Selection is reset before the reload task starts, so observers see null until
                // new data arrives.
                viewModel.selection.setValue(null);
                fv.D(ufd.y(viewModel), viewModel.dispatcher, null, new CollectionsTask(viewModel, null, (byte) 1), 2);
                return Unit.INSTANCE;
            }
            case 10: {
                nwa state = ((ConversationLoader) target).state;
                Object value;
                // retry until the compare-and-set succeeds
                while (!state.k(value = state.getValue(), ConversationState.copy((ConversationState) value, null, null, 3))) {}
                return Unit.INSTANCE;
            }
            case 11: {
                ConversationLoader loader = (ConversationLoader) target;
                nwa state = loader.state;
                Object value;
                // retry until the compare-and-set succeeds
                while (!state.k(value = state.getValue(), ConversationState.copy((ConversationState) value, null, null, 4))) {}
                // Reload runs only after the flag-4 state is in place.
                loader.reload();
                return Unit.INSTANCE;
            }
            case 12: {
                SearchController controller = (SearchController) target;
                // Results are cleared before the search task starts.
                controller.results.setValue(null);
                fv.D(ufd.y(controller), controller.dispatcher, null, new SearchTask(controller, null, (byte) 1), 2);
                return Unit.INSTANCE;
            }
            case 13:
                ((ReactiveStateHolder) target).inputState.setValue(null);
                return Unit.INSTANCE;
            case 14:
                ((RefreshTrigger) target).events.post(new InvalidationEvent(false, RefreshMode.INVALIDATE));
                return Unit.INSTANCE;
            case 15:
                ((RefreshTrigger) target).events.post(new InvalidationEvent(false, RefreshMode.INVALIDATE));
                return Unit.INSTANCE;
            case 16:
                ((TeamWidgetEditActivity) target).finish();
                return Unit.INSTANCE;
            case 17: {
                RealTimeSource source = (RealTimeSource) target;
                // Results are cleared before RealTimeTask kind 1 starts.
                source.results.setValue(null);
                fv.D(ufd.y(source), source.dispatcher, null, new RealTimeTask(source, null, (byte) 1), 2);
                return Unit.INSTANCE;
            }
            default:
                ((HotStatsViewModel) target).refreshSignal.setValue(null);
                return Unit.INSTANCE;
        }
    }

    public ReceiverAction(RefreshTrigger refreshTrigger) {
        // Binds invalidate on the given RefreshTrigger and selects case 15.
        super(0, refreshTrigger, RefreshTrigger.class, "invalidate", "invalidate()V", 0);
        this.kind = 15;
    }
}
