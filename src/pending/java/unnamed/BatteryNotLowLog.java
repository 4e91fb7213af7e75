/*
 * Holds one log tag, computed once at class load, and returns it.
 */
package unnamed;

public abstract class BatteryNotLowLog {
   public static final String TAG = MiscActivity.forName("BatteryNotLowTracker");

   public static final String getTag() {
      return TAG;
   }
}
