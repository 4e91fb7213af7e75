/*
 * Mutable pair of a text and an integer count, with no behavior.
 */
package unnamed;

public final class TitleCount {
    public String text;
    public int count;
}
