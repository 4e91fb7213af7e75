/*
 * Carries the Android context, route string, navigation arguments and saved-state bundle for one
 * destination. All four values are final and set only in the constructor. Getters expose all but
 * the route, which is read through its public field.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

public final class RouteContext extends IntercomComposeHelpers {
   public final Context context;
   public final String route;
   public final Bundle arguments;
   public final Bundle savedState;

   public RouteContext(Context context, String route, Bundle arguments, Bundle savedState) {
      super();
      this.context = context;
      this.route = route;
      this.arguments = arguments;
      this.savedState = savedState;
   }

   public final Context getContext() {
      return this.context;
   }

   public final Bundle getSavedState() {
      return this.savedState;
   }

   public final Bundle getArguments() {
      return this.arguments;
   }
}
