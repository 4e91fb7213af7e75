/*
 * Packs many unrelated one-argument functions into one class. The kind byte, fixed at
 * construction, picks the branch that invoke runs. The branches cover leading-space escaping of
 * text, null checks that just return Unit, and field reads from memberships, responses and ids.
 * Others set navigation targets on a TransitionBuilder or look up enter, exit, pop-enter and
 * pop-exit transitions from navigation arguments. Each branch casts argument to its own type, so
 * an argument of the wrong type fails with ClassCastException.
 */
package unnamed;

import com.google.android.gms.maps.model.CameraPosition;

import io.intercom.android.sdk.blocks.lib.models.Block;
import io.intercom.android.sdk.blocks.lib.models.TicketType;
import io.intercom.android.sdk.m5.navigation.transitions.TransitionArgs;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DispatchingFunction1 implements Function1 {
   /**
    * Values 0 to 28 have their own branch. Any other value, negative bytes included, runs the
    * default pop-exit branch.
    */
   public final byte kind;

   public DispatchingFunction1(byte kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object argument) {
      // Read before the switch for every kind, although only kinds 20 to 23 use it.
      MainDestination mainDestination = Destinations.main;
      switch (this.kind) {
         case 0: {
            String text = (String)argument;
            text.getClass();
            int length = text.length();
            int index = 0;
            String leadingSpaces;

            // Finds the first index that is not ' '; only that character counts, so a tab stops
            // the scan. For "  ab" the loop stops at 2 and leadingSpaces is "  ". For text made
            // only of spaces the loop runs to the end and leadingSpaces is the whole text.
            while (true) {
               if (index >= length) {
                  leadingSpaces = text;
                  break;
               }

               if (text.charAt(index) != ' ') {
                  leadingSpaces = text.substring(0, index);
                  break;
               }

               index++;
            }

            // Leading spaces are replaced by non-breaking space entities
            int spaceCount = leadingSpaces.length();
            // When spaceCount is 0 the same string is returned unchanged. For text made only of
            // spaces, substring(spaceCount) adds nothing after the replaced prefix.
            return spaceCount != 0 ? kotlin.text.c.o(spaceCount, "&nbsp;") + text.substring(spaceCount) : text;
         }
         // Kinds 1, 3, 4, 5 and 12 to 19 only cast and null-check the argument, throwing
         // NullPointerException on null, and return Unit.
         case 1:
            ((List)argument).getClass();
            return Unit.INSTANCE;
         case 2:
            ((Callback)argument).call();
            return Unit.INSTANCE;
         case 3:
            ((TypeHolder)argument).getClass();
            return Unit.INSTANCE;
         case 4:
            ((ItemHolder)argument).getClass();
            return Unit.INSTANCE;
         case 5:
            ((TicketType)argument).getClass();
            return Unit.INSTANCE;
         case 6: {
            // Kind 6 builds a new Session around the non-null camera position on every call.
            CameraPosition position = (CameraPosition)argument;
            position.getClass();
            return new Session(position);
         }
         case 7: {
            Membership membership = (Membership)argument;
            membership.getClass();
            // Kind 7 returns the membership's end date. While endedOn is null it falls back to the
            // date of the current instant in the system time zone.
            CalendarDate endedOn = membership.endedOn;
            if (endedOn == null) {
               ZoneIdPeriod zoneCompanion = ZoneRef.Companion;
               ZoneRef zone = StandingsUi.systemTimeZone();
               endedOn = AppUtils2.toLocalDateTime(TimeSourceProvider.system.now(), zone).toDate();
            }
            return endedOn;
         }
         case 8: {
            Membership membership = (Membership)argument;
            membership.getClass();
            // Kind 8 returns startedOn as stored, with no fallback, unlike kind 7.
            return membership.startedOn;
         }
         case 9: {
            TransfersResponse response = (TransfersResponse)argument;
            response.getClass();
            return response.data;
         }
         case 10: {
            CalendarId calendarId = (CalendarId)argument;
            calendarId.getClass();
            // Kind 10 returns the length of the id's value string, boxed as an Integer.
            return calendarId.value.length();
         }
         case 11: {
            // Kind 11 casts but never null-checks, so a null argument returns Unit instead of
            // throwing.
            TextHolder textHolder = (TextHolder)argument;
            return Unit.INSTANCE;
         }
         case 12:
            ((AnyAnnotation)argument).getClass();
            return Unit.INSTANCE;
         case 13:
            ((List)argument).getClass();
            return Unit.INSTANCE;
         case 14:
            ((List)argument).getClass();
            return Unit.INSTANCE;
         case 15:
            ((Block)argument).getClass();
            return Unit.INSTANCE;
         case 16:
            ((String)argument).getClass();
            return Unit.INSTANCE;
         case 17:
            ((List)argument).getClass();
            return Unit.INSTANCE;
         case 18:
            ((String)argument).getClass();
            return Unit.INSTANCE;
         case 19:
            ((Long)argument).getClass();
            return Unit.INSTANCE;
         case 20: {
            // Kinds 20 to 23 behave the same way. Each points the builder's spec at the main
            // destination with inclusive set to true and leaves the builder args alone.
            TransitionBuilder builder = (TransitionBuilder)argument;
            builder.getClass();
            TransitionSpec spec = builder.spec;
            spec.target = mainDestination;
            spec.inclusive = true;
            return Unit.INSTANCE;
         }
         case 21: {
            TransitionBuilder builder = (TransitionBuilder)argument;
            builder.getClass();
            TransitionSpec spec = builder.spec;
            spec.target = mainDestination;
            spec.inclusive = true;
            return Unit.INSTANCE;
         }
         case 22: {
            TransitionBuilder builder = (TransitionBuilder)argument;
            builder.getClass();
            TransitionSpec spec = builder.spec;
            spec.target = mainDestination;
            spec.inclusive = true;
            return Unit.INSTANCE;
         }
         case 23: {
            TransitionBuilder builder = (TransitionBuilder)argument;
            builder.getClass();
            TransitionSpec spec = builder.spec;
            spec.target = mainDestination;
            spec.inclusive = true;
            return Unit.INSTANCE;
         }
         case 24: {
            TransitionBuilder builder = (TransitionBuilder)argument;
            builder.getClass();
            TransitionSpec spec = builder.spec;
            // Kind 24 targets the start destination with inclusive false and sets the builder args
            // to Boolean.FALSE.
            spec.target = Destinations.start;
            spec.inclusive = false;
            builder.setArgs(Boolean.FALSE);
            return Unit.INSTANCE;
         }
         case 25: {
            TransitionBuilder builder = (TransitionBuilder)argument;
            builder.getClass();
            // Kind 25 targets the media asset destination with inclusive false. It attaches a
            // TransitionArgs built with the same constructor arguments that kinds 26 and up pass
            // to getTransitionArgs.
            AssetDestination destination = MediaAsset.destination;
            TransitionSpec spec = builder.spec;
            spec.target = destination;
            spec.inclusive = false;
            builder.setArgs(new TransitionArgs(null, null, null, null, 15, null));
            return Unit.INSTANCE;
         }
         case 26: {
            // Kinds 26 to 28 and the default read TransitionArgs from a state's nav arguments,
            // passing a newly built TransitionArgs alongside. Enter and pop-enter read the target
            // state; exit and pop-exit read the initial state.
            TransitionScope scope = (TransitionHost)argument;
            scope.getClass();
            return ((TransitionArgs)NavBackStackEntryKt.getTransitionArgs((NavArguments)scope.targetState(), new TransitionArgs(null, null, null, null, 15, null)))
                  .getEnter().transition();
         }
         case 27: {
            TransitionScope scope = (TransitionHost)argument;
            scope.getClass();
            return ((TransitionArgs)NavBackStackEntryKt.getTransitionArgs((NavArguments)scope.initialState(), new TransitionArgs(null, null, null, null, 15, null)))
                  .getExit().transition();
         }
         case 28: {
            TransitionScope scope = (TransitionHost)argument;
            scope.getClass();
            return ((TransitionArgs)NavBackStackEntryKt.getTransitionArgs((NavArguments)scope.targetState(), new TransitionArgs(null, null, null, null, 15, null)))
                  .getPopEnter().transition();
         }
         default: {
            TransitionScope scope = (TransitionHost)argument;
            scope.getClass();
            return ((TransitionArgs)NavBackStackEntryKt.getTransitionArgs((NavArguments)scope.initialState(), new TransitionArgs(null, null, null, null, 15, null)))
                  .getPopExit().transition();
         }
      }
   }
}
