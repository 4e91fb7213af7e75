/*
 * Suspend lambda that merges two load results into one Boolean, in one of two modes chosen by the
 * variant byte. invoke copies the mode into a fresh instance, stores both results on it and runs
 * its body at once; no path in the body suspends. Mode 0 answers whether either result has loaded.
 * Mode 1 first turns each result into a state holding a Boolean instead of its data, then answers
 * whether the items loaded non-empty or, failing that, whether a loaded leaderboard has entries.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

public final class ListEmptinessChecker extends SuspendLambda3 implements ThreeArgFunction {
   /**
    * Selects the mode; invoke passes it on to every instance it creates.
    */
   public final byte variant;
   /**
    * Set by invoke before invokeSuspend reads them; in mode 1 a null first result ends in the
    * no-match path.
    */
   public LoadResult first;
   public LoadResult second;

   public ListEmptinessChecker(int arity, SuspendContinuation completion, byte variant) {
      super(arity, completion);
      this.variant = variant;
   }

   @Override
   public final Object invoke(Object p1, Object p2, Object p3) {
      LoadResult firstResult = (LoadResult)p1;
      LoadResult secondResult = (LoadResult)p2;
      SuspendContinuation completion = (SuspendContinuation)p3;
      switch(this.variant) {
      case 0: {
         // A fresh instance per call keeps the results of separate calls in separate fields; arity
         // 3 matches the three arguments.
         ListEmptinessChecker checker = new ListEmptinessChecker(3, completion, (byte)0);
         checker.first = firstResult;
         checker.second = secondResult;
         return checker.invokeSuspend(Unit.INSTANCE);
      }
      default: {
         ListEmptinessChecker checker = new ListEmptinessChecker(3, completion, (byte)1);
         checker.first = firstResult;
         checker.second = secondResult;
         return checker.invokeSuspend(Unit.INSTANCE);
      }
      }
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      boolean hasItems = false;
      switch(this.variant) {
      case 0: {
         LoadResult divisions = this.first;
         LoadResult top3 = this.second;
         SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
         AppHelpers2.throwIfFailed($result);
         // Any state other than Loaded on both sides gives false; e.g. divisions Loaded and top3
         // still in progress gives true.
         return divisions instanceof Loaded || top3 instanceof Loaded ? true : hasItems;
      }
      default: {
         LoadResult items = this.first;
         LoadResult leaderboard = this.second;
         SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
         AppHelpers2.throwIfFailed($result);
         // Set only when an in-progress leaderboard carries previous data, so every no-match path
         // returns null.
         Boolean leaderboardHasEntries = null;
         if (items != null) {
            // True when either the items list or the leaderboard entries have loaded non-empty.
            Object itemsState;
            // Each state is rebuilt with a Boolean in place of its list, so the test below only
            // has to read a Loaded value.
            if (items instanceof Empty) {
               itemsState = new Empty(null);
            } else if (items instanceof InProgressState) {
               Object previous = ((InProgressState)items).previous;
               // A missing previous list stays null instead of becoming false.
               Boolean previousHasItems = previous != null ? Boolean.valueOf(!((Collection)(List)previous).isEmpty()) : null;
               itemsState = new InProgressState(previousHasItems);
            } else if (items instanceof CancelResult) {
               itemsState = (CancelResult)items;
            } else {
               if (!(items instanceof Loaded)) {
                  ErrorReporter3.noBranchMatched();
                  return leaderboardHasEntries;
               }

               Boolean loadedHasItems = !((Collection)(List)((Loaded)items).value).isEmpty();
               itemsState = new Loaded(loadedHasItems);
            }

            Object notLoaded = Boolean.FALSE;
            // Any state but Loaded falls back to false, so the leaderboard is consulted only when
            // the items did not load non-empty.
            if (!(Boolean)(itemsState instanceof Loaded ? ((Loaded)itemsState).value : notLoaded)) {
               // A null leaderboard is reached only here; when the items are non-empty it is never
               // read.
               if (leaderboard == null) {
                  ErrorReporter3.noBranchMatched();
                  return leaderboardHasEntries;
               }

               Object leaderboardState;
               if (leaderboard instanceof Empty) {
                  leaderboardState = new Empty(null);
               } else if (leaderboard instanceof InProgressState) {
                  Object previous = ((InProgressState)leaderboard).previous;
                  if (previous != null) {
                     // The leaderboard value is a Pair whose first element holds the entries; e.g.
                     // a Leaderboard with 3 entries gives true.
                     leaderboardHasEntries = !((Collection)((Leaderboard)((Pair)previous).getFirst()).entries).isEmpty();
                  }

                  leaderboardState = new InProgressState(leaderboardHasEntries);
               } else if (leaderboard instanceof CancelResult) {
                  leaderboardState = (CancelResult)leaderboard;
               } else {
                  if (!(leaderboard instanceof Loaded)) {
                     ErrorReporter3.noBranchMatched();
                     return leaderboardHasEntries;
                  }

                  Boolean loadedHasEntries = !((Collection)((Leaderboard)((Pair)((Loaded)leaderboard).value).getFirst()).entries).isEmpty();
                  leaderboardState = new Loaded(loadedHasEntries);
               }

               // Only a Loaded, non-empty leaderboard sets the result; in-progress data never
               // does, even when its previous entries are non-empty.
               if ((Boolean)(leaderboardState instanceof Loaded ? ((Loaded)leaderboardState).value : notLoaded)) {
                  hasItems = true;
               }
            } else {
               hasItems = true;
            }

            return hasItems;
         }

         ErrorReporter3.noBranchMatched();
         return leaderboardHasEntries;
      }
      }
   }
}
