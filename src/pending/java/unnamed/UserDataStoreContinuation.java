/*
 * Continuation for a suspended UserDataStore.mutate call. It stores the resumed value and calls
 * mutate again.
 */
package unnamed;

public final class UserDataStoreContinuation extends BaseContinuation {
    public Object result;
    public int label;
    public final UserDataStore store;

    public UserDataStoreContinuation(UserDataStore userDataStore, ContinuationRef completion) {
      super(completion);
      this.store = userDataStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
      result = obj;
      // Setting the sign bit tells mutate this is a resume, not a fresh call.
      label |= Integer.MIN_VALUE;
      return this.store.mutate(null, this);
    }
  }
