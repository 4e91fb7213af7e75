package unnamed;

/**
 * Callback interface with one method that receives a load event typed only as Object.
 */
public interface LoadListener {
    void onLoad(Object event);
}
