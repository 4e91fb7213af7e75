/*
 * Holds a presenter and a ContentBlock alongside the parent passed to SessionBase, adding no
 * behaviour of its own.
 */
package unnamed;

public final class SessionHolder extends SessionBase implements SessionAware {
    public final Presenter presenter;
    public final ContentBlock navigator;

    public SessionHolder(SessionParent sessionParent, Presenter presenter, ContentBlock navigator) {
        super(sessionParent);
        this.presenter = presenter;
        this.navigator = navigator;
    }
}
