/*
 * Runs one of two notification permission checks on the current User held by a SyncStateHolder,
 * chosen by which constructor built it. Variant 0 runs onGranted when settings.needsSetup is
 * false; otherwise it picks a navigation route from the user's follows. Variant 1 runs onGranted
 * when settings.granted is true, and otherwise navigates to the permission screen.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NotificationPermissionCheck implements Function0 {
   public final byte switchCase;
   public final SyncStateHolder viewModelState;
   public final Scope navigator;
   public final DeferredAction3 onGranted;

   /**
    * Selects switchCase 0, the needsSetup check.
    */
   public NotificationPermissionCheck(SyncStateHolder viewModelState, Scope navigator, DeferredAction3 onGranted) {
      super();
      this.switchCase = 0;
      this.viewModelState = viewModelState;
      this.navigator = navigator;
      this.onGranted = onGranted;
   }

   /**
    * The swapped argument order gives this constructor its own signature; it selects switchCase 1,
    * the granted check.
    */
   public NotificationPermissionCheck(SyncStateHolder viewModelState, DeferredAction3 onGranted, Scope navigator) {
      super();
      this.switchCase = 1;
      this.viewModelState = viewModelState;
      this.onGranted = onGranted;
      this.navigator = navigator;
   }

   @Override
   public final Object invoke() {
      Unit result = null;
      SyncStateHolder holder;
      Scope nav;
      DeferredAction3 action;
      switch(this.switchCase) {
         case 0:
            holder = this.viewModelState;
            nav = this.navigator;
            action = this.onGranted;
            boolean needsSetup = ((User) holder.getState().getValue()).settings.needsSetup;
            // Example: follows = [FollowedTeam] goes to "Notifications"; follows holding only
            // ErrorState3 items also goes to "Notifications"; empty follows, or follows with
            // neither type, goes to "NotificationsPermission".
            if (needsSetup) {
               // The state value is read again for each filter pass rather than once.
               Iterable items = (Iterable) ((User) holder.getState().getValue()).follows;
               Collection destination = new ArrayList();
               Iterator iterator = items.iterator();

               while (iterator.hasNext()) {
                  Object element = iterator.next();
                  if (element instanceof FollowedTeam) {
                     destination.add(element);
                  }
               }

               // Reached only when no FollowedTeam was found, so the ErrorState3 scan is a second
               // chance to reach "Notifications".
               if (destination.isEmpty()) {
                  items = (Iterable) ((User) holder.getState().getValue()).follows;
                  destination = new ArrayList();
                  Iterator errorIterator = items.iterator();

                  while (errorIterator.hasNext()) {
                     Object element = errorIterator.next();
                     if (element instanceof ErrorState3) {
                        destination.add(element);
                     }
                  }

                  if (destination.isEmpty()) {
                     Scope.navigate(nav, "NotificationsPermission", null, 6);
                  } else {
                     Scope.navigate(nav, "Notifications", null, 6);
                  }
               } else {
                  Scope.navigate(nav, "Notifications", null, 6);
               }
            } else if (!needsSetup) {
               action.invoke();
            } else {
               ErrorLogger.report();
               return result;
            }

            result = Unit.INSTANCE;
            return result;
         default:
            holder = this.viewModelState;
            nav = this.navigator;
            action = this.onGranted;
            // Any user without granted set, such as a freshly created one, is sent to the
            // permission screen.
            if (((User) holder.getState().getValue()).settings.granted) {
               action.invoke();
            } else {
               Scope.navigate(nav, "NotificationsPermission", null, 6);
            }

            return Unit.INSTANCE;
      }
   }
}
