/*
 * Callback taking a float ratio plus the previous and current long background values.
 */
package unnamed;

public interface ColorInterpolator {

    void interpolate(float ratio, long lastBackground, long background);
}
