/*
 * Function reference bound to a receiver that picks one of four unrelated two-argument behaviours
 * by kind. Kind 0 forwards ads settings to a one-argument function. Kind 1 records a non-fatal
 * error with a message. Kind 2 reacts to a change between two focus states. Any other kind works
 * out whether a descriptor element is required yet nullable. The receiver is cast to a different
 * type in each branch, so kind and receiver must be chosen together when the object is built.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ErrorCallback extends BoundFunctionRef implements Function2 {
    public final byte kind;

    public ErrorCallback(int arity, Object receiver, Class owner, String name, String signature, int flags, byte callback) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = callback;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch(this.kind) {
            case 0: {
                AdsSettings settings = (AdsSettings)arg1;
                SuspendContinuation continuation = (SuspendContinuation)arg2;
                // Only the settings reach the receiver function, and its result is returned as is.
                return ((Function1)this.receiver).invoke(settings);
            }
            case 1: {
                Throwable throwable = (Throwable)arg1;
                String s = (String)arg2;
                // A null throwable fails here before anything is recorded.
                throwable.getClass();
                AnalyticsTracker tracker = (AnalyticsTracker)this.receiver;
                tracker.recordNonFatal(s, throwable);
                return Unit.INSTANCE;
            }
            case 2: {
                FocusStatus focusState2 = (FocusStatus)arg1;
                FocusStatus focusState3 = (FocusStatus)arg2;
                FocusTrackingNode focusTarget = (FocusTrackingNode)this.receiver;
                // Nothing happens while the node's flag n is false, or when the focused state is
                // the same in both arguments.
                if (!focusTarget.n) {
                    return Unit.INSTANCE;
                } else {
                    // flag is the focused state of the second argument; it is what the callback
                    // receives and what decides the branch below.
                    boolean flag = focusState3.isFocused();
                    if (flag == focusState2.isFocused()) {
                        return Unit.INSTANCE;
                    } else {
                        Function1 callback = focusTarget.onFocusChange;
                        if (callback != null) {
                            callback.invoke(flag);
                        }

                        if (flag) {
                            // On gaining focus, a coroutine is launched undispatched. A pool entry
                            // is then read through a holder inside observeReads, pinned and kept
                            // in pinHandle so it can be released later. Focus is refreshed only if
                            // the coordinator's node has flag n set.
                            CoroutineLauncher2.launch(focusTarget.L0(), null, StartMode.UNDISPATCHED, new RetryTask(focusTarget, null, (byte) 12), 1);
                            ConfigHolder3 ref = new ConfigHolder3(0);
                            ComposeNodeUtils.observeReads(focusTarget, new FocusAction(ref, focusTarget, (byte) 19));
                            PoolEntry rectEntry = (PoolEntry)ref.element;
                            PoolEntry pinned;
                            if (rectEntry != null) {
                                rectEntry.pin();
                                pinned = rectEntry;
                            } else {
                                pinned = null;
                            }

                            focusTarget.pinHandle = pinned;
                            androidx.compose.ui.node.o coordinator = focusTarget.coordinatorNode;
                            if (coordinator != null && coordinator.d1().n) {
                                focusTarget.refreshFocus();
                            }
                        } else {
                            // On losing focus, any pinned entry is released and cleared before the
                            // refresh.
                            PoolEntry pinned = focusTarget.pinHandle;
                            if (pinned != null) {
                                pinned.release();
                            }

                            focusTarget.pinHandle = null;
                            focusTarget.refreshFocus();
                        }

                        ComposeTextUtils.invalidateNode(focusTarget);
                        ItemProvider2 eventReceiver = focusTarget.interactionSource;
                        // Interaction events go out only when an interaction source exists. On
                        // gain, any focus event still held is first closed by emitting a wrapper
                        // around it, then a new event is emitted and kept. On loss, the kept event
                        // is closed and cleared. So at most one focus event stays open.
                        if (eventReceiver != null) {
                            FocusedEvent invalidateSubscription = focusTarget.focusInteraction;
                            if (flag) {
                                if (invalidateSubscription != null) {
                                    focusTarget.emitInteraction(eventReceiver, new DelegatingHolder(invalidateSubscription));
                                    focusTarget.focusInteraction = null;
                                }

                                FocusedEvent focusedEvent = new FocusedEvent();
                                focusTarget.emitInteraction(eventReceiver, focusedEvent);
                                focusTarget.focusInteraction = focusedEvent;
                            } else if (invalidateSubscription != null) {
                                focusTarget.emitInteraction(eventReceiver, new DelegatingHolder(invalidateSubscription));
                                focusTarget.focusInteraction = null;
                            }
                        }

                        return Unit.INSTANCE;
                    }
                }
            }
            default: {
                DescriptorInfo descriptor = (DescriptorInfo)arg1;
                int i = ((Number)arg2).intValue();
                descriptor.getClass();
                ElementPresenceTracker builder = (ElementPresenceTracker)this.receiver;
                builder.getClass();
                boolean result;
                // A required element whose descriptor is nullable gives true. An optional element
                // gives false whatever its nullability. The result is stored on the builder and
                // also returned.
                if (!descriptor.isElementOptional(i) && descriptor.getElementDescriptor(i).isNullable()) {
                    result = true;
                } else {
                    result = false;
                }

                builder.nullableUnset = result;
                return result;
            }
        }
    }
}
