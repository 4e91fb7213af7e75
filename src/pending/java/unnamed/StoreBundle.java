/*
 * Groups a repository, a settings store and a session host in one immutable holder; the
 * constructor takes settings before session.
 */
package unnamed;

public final class StoreBundle {
    public final MediaSourceBase repository;
    public final ListenerHost session;
    public final SettingsStore settings;

    public StoreBundle(MediaSourceBase repository, SettingsStore settings, ListenerHost session) {
        this.repository = repository;
        this.settings = settings;
        this.session = session;
    }
}
