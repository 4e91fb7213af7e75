/*
 * Mutable holder pairing a label with an integer start and an end position.
 */
package unnamed;

public final class ContentRange {
   public String label;
   public int start;
   public int end;
}
