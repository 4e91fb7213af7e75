/*
 * Interface with no methods; PopularNewsFeedItem keeps one as an optional listener.
 */
package se.velrivik.livescore.follow;

public interface OnNewsLanguageChangedListener {
}
