/*
 * Callback that yields a float from a long and a DisplayConfig.
 */
package unnamed;

public interface FloatProvider {

    public float getFloat(long v, DisplayConfig config);

}
