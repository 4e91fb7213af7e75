/*
 * Flow collector whose mode, fixed at construction, decides what each emitted value does to the
 * owning SearchRepository. Mode 0 stores a SearchState, mode 1 triggers a refresh, and any other
 * mode treats the value as a query string. After a suspending call, COROUTINE_SUSPENDED is
 * returned as is; otherwise the result is Unit.
 */
package unnamed;

import kotlin.Unit;

public final class ValueCollector implements FlowCollector2 {
    public final byte mode;
    public final SearchRepository owner;

    public ValueCollector(SearchRepository owner, byte mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        byte mode = this.mode;
        SearchRepository owner = this.owner;
        switch (mode) {
            case 0:
                {
                    SearchState searchState = (SearchState) value;
                    owner.state.setValue(searchState);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    RefreshTrigger trigger = (RefreshTrigger) value;
                    Object result = owner.refresh(continuation);
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            default:
                {
                    String query = (String) value;
                    int length = query.length();
                    MutableFlowState state = owner.state;
                    Object result;
                    // An empty query resets to the idle state without emitting. "" gives
                    // IdleSearchState, while "ab" sets LoadingSearchState and then emits "ab" on
                    // queryFlow.
                    if (length == 0) {
                        state.updateState(null, IdleSearchState.INSTANCE);
                        result = Unit.INSTANCE;
                    } else {
                        state.updateState(null, LoadingSearchState.INSTANCE);
                        result = owner.queryFlow.emit(query, continuation);
                        if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                            result = Unit.INSTANCE;
                        }
                    }
                    return result;
                }
        }
    }
}
