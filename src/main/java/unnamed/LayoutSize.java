/*
 * Mutable holder for an integer width and height plus a float ratio.
 */
package unnamed;

public final class LayoutSize {

    public int width;
    public int height;
    public float ratio;

}
