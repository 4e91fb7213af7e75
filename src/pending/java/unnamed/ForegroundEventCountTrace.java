/*
 * Performance config flag whose default tag is a fixed Firebase Performance trace key.
 */
package unnamed;

public final class ForegroundEventCountTrace extends PerfConfigFlag {
   public static ForegroundEventCountTrace instance;

   @Override
   public final String getDefaultTag() {
      return "com.google.firebase.perf.TraceEventCountForeground";
   }
}
