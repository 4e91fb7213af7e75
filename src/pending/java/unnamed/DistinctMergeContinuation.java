/*
 * When resumed, builds one list of wrapped match entries from the fields set on this continuation.
 * followedMatches always go in as FollowedMatch entries. otherMatches go in as TeamMatch entries
 * when followFollowedOnly is true. Every match of every tournament in the context schedule goes in
 * as a TournamentMatch entry when includeOtherResultsSafe is true. All five fields are read at the
 * start of invokeSuspend, so they must be filled before it runs; the merged list is then passed
 * through the id-based filter below.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;

import kotlin.collections.CollectionsKt;

public final class DistinctMergeContinuation
   extends t6b
   implements bt4 {
   public List followedMatches;
   public List otherMatches;
   public Schedule context;
   public boolean followFollowedOnly;
   public boolean includeOtherResultsSafe;

   public DistinctMergeContinuation(fc2 continuation) {
      super(6, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      List followed = this.followedMatches;
      List others = this.otherMatches;
      Schedule schedule = this.context;
      boolean includeOthers = this.followFollowedOnly;
      boolean includeTournaments = this.includeOtherResultsSafe;
      qh2 suspended = qh2.COROUTINE_SUSPENDED;
      AppHelpers2.throwIfFailed(result);
      Iterable tournaments = schedule.tournaments;
      vm6 merged = ObjectLists.createDefault();
      // sizeOrDefault only sets the initial capacity here; the list still grows as needed.
      ArrayList followedItems = new ArrayList(CollectionsHelper.sizeOrDefault(followed, 10));

      for (MatchProto match : (Iterable<MatchProto>) followed) {
         followedItems.add(new FollowedMatch(match));
      }

      // Followed entries are appended before other and tournament entries; because the loop below
      // keeps the first entry it meets per id, this order decides which wrapper survives for a
      // shared id.
      merged.addAll(followedItems);
      if (includeOthers) {
         ArrayList otherItems = new ArrayList(CollectionsHelper.sizeOrDefault(others, 10));

         for (MatchProto match : (Iterable<MatchProto>) others) {
            otherItems.add(new TeamMatch(match));
         }

         merged.addAll(otherItems);
      }

      if (includeTournaments) {
         ArrayList tournamentMatches = new ArrayList();

         // Each tournament's match list is flattened into one list before wrapping; a tournament
         // with no matches adds nothing.
         for (Tournament tournament : (Iterable<Tournament>) tournaments) {
            CollectionUtil.addAll((Iterable) tournament.matches, tournamentMatches);
         }

         ArrayList tournamentItems = new ArrayList(CollectionsHelper.sizeOrDefault(tournamentMatches, 10));

         for (MatchProto match : (Iterable<MatchProto>) tournamentMatches) {
            tournamentItems.add(new TournamentMatch(match));
         }

         merged.addAll(tournamentItems);
      }

      vm6 built = ObjectLists.withDefault(merged);
      HashSet seenIds = new HashSet();
      ArrayList distinct = new ArrayList();
      ListIterator iterator = built.listIterator(0);

      // Keeps the first entry for each match id, then sorts the result.
      while(true) {
         um6 cursor = (um6)iterator;
         if (!cursor.hasNext()) {
            return CollectionsKt.h0(distinct, new MultiComparator((byte)2));
         }

         Object item = cursor.next();
         long id = ((ProtoMatch)item).match().id;
         // add returns false when an equal MatchId is already in the set, so later duplicates are
         // dropped; with no input at all the result is an empty list.
         if (seenIds.add(new MatchId(id))) {
            distinct.add(item);
         }
      }
   }
}
