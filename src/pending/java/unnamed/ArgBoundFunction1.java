/*
 * Routes a single Function1 call to one of 30 branches (cases 0 to 28 plus default), chosen by the
 * caseId fixed at construction. In each branch the two bound values are cast to whatever types
 * that branch needs. Most branches read arg as a list index and pass the element, sometimes with
 * the index, to the bound function. The others close a connection pool, remove a frame callback or
 * a listener, react to key events, launch coroutines, build a summary, or render a result. No
 * state is shared between calls other than the three final fields, which invoke only reads.
 */
package unnamed;

import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Function1 whose behaviour is selected by {@code caseId}; {@code function} and {@code list}
 * hold the two values bound at construction.
 */
public final class ArgBoundFunction1 implements Function1 {
    public final Object function;
    public final Object list;
    public final byte caseId;

    /**
     * None of the casts are checked, so a caseId that does not match the bound objects' types
     * fails with ClassCastException when invoke runs. In the index branches, an out-of-range arg
     * fails inside List.get.
     */
    @Override
    public final Object invoke(Object arg) {
        byte caseId = this.caseId;

        switch (caseId) {
            // Index branches (0, 7, 10, 11, 13 to 16, 18, 19, 27 and default) pass both the index
            // and the element. For example, arg 2 with list [a, b, c] calls invoke(2, c).
            case 0: {
                int index = ((Number) arg).intValue();
                return ((IndexedItemContent) this.function).invoke(index, ((List) this.list).get(index));
            }
            // Element-only branches (1, 2, 8, 21 to 26) drop the index and pass just
            // list.get(index).
            case 1: {
                int index = ((Number) arg).intValue();
                return ((ItemContent) this.function).invoke(((List) this.list).get(index));
            }
            case 2: {
                int index = ((Number) arg).intValue();
                return ((ItemContent) this.function).invoke(((List) this.list).get(index));
            }
            // All of the closing happens while pool.lock is held, so other code synchronizing on
            // that lock never sees a half-closed pool. The closed flag is set before any
            // connection is touched.
            case 3: {
                ConnectionPool pool = (ConnectionPool) this.function;

                synchronized (pool.lock) {
                    pool.closed = true;
                    ReferenceList references = pool.references;
                    Object[] elements = references.elements;
                    // count is read once, and the backing array is walked by position up to that
                    // size.
                    int count = references.size;

                    for (int i = 0; i < count; i++) {
                        ConnectionHolder holder = (ConnectionHolder) ((ReferenceEntry) elements[i]).get();
                        // Entries whose get yields null are skipped, and so are holders that no
                        // longer have a connection. Because each closed connection is nulled out,
                        // a second run closes nothing twice.
                        if (holder != null) {
                            ClosableConnection connection = holder.connection;
                            if (connection != null) {
                                connection.closeConnection();
                                holder.connection = null;
                            }
                        }
                    }

                    // The references are cleared only after every reachable connection has been
                    // closed.
                    pool.references.clear();
                }

                // The owner's state is reset after the lock is released: its current value becomes
                // null and its pending object is closed.
                ConnectionState state = ((ConnectionOwner) this.list).state;
                state.currentValue.set(null);
                state.pending.close();
                return Unit.INSTANCE;
            }
            // Unregisters the bound frame callback entry from the handler's choreographer.
            case 4:
                ((ChoreographerFrameCallbackHandler) this.function).choreographer.removeFrameCallback((FrameCallbackEntry) this.list);
                return Unit.INSTANCE;
            // Clears the selection (with a null argument) and returns true only when all three
            // tests pass. Otherwise nothing changes and the event is reported as unhandled.
            case 5: {
                KeyEvent keyEvent = ((KeyEventWrapper) arg).internalEvent;
                boolean handled;
                // 4 is KeyEvent.KEYCODE_BACK
                if (((SelectionModeHolder) this.function).getMode() == InteractionMode.Selection && keyEvent.getKeyCode() == 4 && KeyEventUtils.getType(keyEvent) == 1) {
                    ((SelectionController) this.list).clear(null);
                    handled = true;
                } else {
                    handled = false;
                }

                return handled;
            }
            // The launch is fire-and-forget: its result is ignored and Unit is returned at once,
            // with the SuspendBlock carrying the session and the matched value.
            case 6: {
                LaunchScope scope = (LaunchScope) this.function;
                PrefetchSession session = (PrefetchSession) this.list;
                CoroutineLauncher.launch(scope, null, null, new SuspendBlock(session, (Match) arg, null, (byte) 6), 3);
                return Unit.INSTANCE;
            }
            case 7: {
                int index = ((Number) arg).intValue();
                return ((IndexedItemFactory) this.function).invoke(index, ((List) this.list).get(index));
            }
            case 8: {
                int index = ((Number) arg).intValue();
                return ((ItemFactory) this.function).invoke(((List) this.list).get(index));
            }
            // Follows the same launch pattern as case 6, but wraps the page loader with
            // SuspendBlock selector 13.
            case 9: {
                LaunchScope scope = (LaunchScope) this.function;
                PageLoader loader = (PageLoader) this.list;
                CoroutineLauncher.launch(scope, null, null, new SuspendBlock(loader, (Match) arg, null, (byte) 13), 3);
                return Unit.INSTANCE;
            }
            case 10: {
                int index = ((Number) arg).intValue();
                return ((IndexedItemFactory) this.function).invoke(index, ((List) this.list).get(index));
            }
            case 11: {
                int index = ((Number) arg).intValue();
                return ((IndexedItemFactory) this.function).invoke(index, ((List) this.list).get(index));
            }
            // Runs the callback only for events of type 1 whose key matches one of the three
            // activation keys, or whose native key code maps to the native activation key.
            case 12: {
                KeyEvent keyEvent = ((KeyEventWrapper) arg).internalEvent;
                MutableValueState state = (MutableValueState) this.list;
                KeyActionCallback callback = (KeyActionCallback) this.function;
                if (KeyEventUtils.getType(keyEvent) == 1) {
                    long key = KeyEventUtils.getKey(keyEvent);
                    boolean matched = false;
                    if (KeyCodes.matches(key, KeyCodes.ACTIVATION_KEY) || KeyCodes.matches(key, KeyCodes.ALTERNATE_ACTIVATION_KEY) || KeyCodes.matches(key, KeyCodes.EXTRA_ACTIVATION_KEY)) {
                        matched = true;
                    }

                    if (matched || KeyCodes.matches(NativeKeys.toKey(keyEvent.getKeyCode()), KeyCodes.NATIVE_ACTIVATION_KEY)) {
                        callback.invoke();
                    }
                }

                // Whatever happened above, the bound state is set to false and false is returned,
                // so this handler never reports the event as consumed.
                Boolean result = Boolean.FALSE;
                state.setValue(result);
                return result;
            }
            case 13: {
                int index = ((Number) arg).intValue();
                return ((IndexedItemFactory) this.function).invoke(index, ((List) this.list).get(index));
            }
            case 14: {
                int index = ((Number) arg).intValue();
                return ((IndexedItemFactory) this.function).invoke(index, ((List) this.list).get(index));
            }
            case 15: {
                int index = ((Number) arg).intValue();
                return ((IndexedItemFactory) this.function).invoke(index, ((List) this.list).get(index));
            }
            case 16: {
                int index = ((Number) arg).intValue();
                return ((IndexedItemBinder) this.function).invoke(index, ((List) this.list).get(index));
            }
            // Removes the bound listener while holding the registry lock. ArrayList.remove drops
            // only the first equal entry and does nothing if the listener is absent.
            case 17: {
                ListenerRegistry registry = (ListenerRegistry) this.function;
                Object lock = registry.lock;
                Listener listener = (Listener) this.list;

                synchronized (lock) {
                    ((ArrayList) registry.listeners).remove(listener);
                }

                return Unit.INSTANCE;
            }
            case 18: {
                int index = ((Number) arg).intValue();
                return ((IndexedItemBinder) this.function).invoke(index, ((List) this.list).get(index));
            }
            case 19: {
                int index = ((Number) arg).intValue();
                return ((IndexedItemBinder) this.function).invoke(index, ((List) this.list).get(index));
            }
            // Builds a SummaryData snapshot from the formatted name and the version of the parsed
            // current source, plus the bound list. The source is parsed separately for each field,
            // and label stays null when either the envelope or its entry is null.
            case 20: {
                ResultEnvelope envelope = (ResultEnvelope) arg;
                SummaryOwner owner = ((SummarySource) this.function).owner;
                String name = ResourceUtils.format(ResourceUtils.parse(owner.source.getCurrent()).name);
                String version = ResourceUtils.parse(owner.source.getCurrent()).version;
                List items = (List) this.list;
                String label = null;
                if (envelope != null) {
                    ResultEntry entry = envelope.entry;
                    if (entry != null) {
                        label = entry.label;
                    }
                }

                return new SummaryData(name, version, label, items);
            }
            case 21: {
                int index = ((Number) arg).intValue();
                return ((ItemBinder) this.function).invoke(((List) this.list).get(index));
            }
            case 22: {
                int index = ((Number) arg).intValue();
                return ((ItemKeyProvider) this.function).invoke(((List) this.list).get(index));
            }
            case 23: {
                int index = ((Number) arg).intValue();
                return ((ItemKeyProvider) this.function).invoke(((List) this.list).get(index));
            }
            case 24: {
                int index = ((Number) arg).intValue();
                return ((ItemKeyProvider) this.function).invoke(((List) this.list).get(index));
            }
            case 25: {
                int index = ((Number) arg).intValue();
                return ((ItemKeyProvider) this.function).invoke(((List) this.list).get(index));
            }
            case 26: {
                int index = ((Number) arg).intValue();
                return ((ItemKeyProvider) this.function).invoke(((List) this.list).get(index));
            }
            case 27: {
                int index = ((Number) arg).intValue();
                return ((IndexedRowContent) this.function).invoke(index, ((List) this.list).get(index));
            }
            // Renders the item with the fixed label "Top result", the constant 0, and the state's
            // value as read at call time.
            case 28: {
                ResultItem item = (ResultItem) arg;
                ((ResultRenderer) this.function).invoke(item, "Top result", 0, ((ValueState) this.list).getValue());
                return Unit.INSTANCE;
            }
            // Any caseId above 28 lands here and calls the bound Function2 with the boxed index
            // and the element.
            default: {
                int index = ((Number) arg).intValue();
                return ((Function2) this.function).invoke(index, ((List) this.list).get(index));
            }
        }
    }

    /**
     * The caseId given must agree with the types of func and arg that its branch in invoke casts
     * to.
     */
    public ArgBoundFunction1(Object func, Object arg, byte caseId) {
        this.caseId = caseId;
        this.function = func;
        this.list = arg;
    }

    /**
     * Always selects case 12; flag is accepted but not stored.
     */
    public ArgBoundFunction1(KeyActionCallback func, boolean flag, MutableValueState arg) {
        this.caseId = 12;
        this.function = func;
        this.list = arg;
    }
}
