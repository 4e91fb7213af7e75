package se.velrivik.livescore.misc;

/**
 * Told how far a page's content has scrolled (0 at the top, 1 once the header is scrolled away);
 * the older team page fades its header image with it.
 */
public class ScrollListener {

    public void onScroll(float percentage) {
    }
}
