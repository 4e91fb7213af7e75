/*
 * Pairs a PrefsStore with a CacheHolder built from the byte 3.
 */
package unnamed;

public final class StateHolder8 {

    public final PrefsStore store;
    public final CacheHolder cache;

    public StateHolder8(PrefsStore prefs) {
        this.store = prefs;
        this.cache = new CacheHolder((byte) 3);
    }

}
