/*
 * Mutable record pairing a long timestamp with an EntrySource payload.
 */
package unnamed;

public final class TimedEntry extends AppHelpers4 {
   public long timestamp;
   public EntrySource payload;
}
