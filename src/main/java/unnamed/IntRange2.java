/*
 * Exposes a range as a boxed Integer start and a boxed Integer end.
 */
package unnamed;

public interface IntRange2 {

    public Integer getStart();

    public Integer getEnd();
}
