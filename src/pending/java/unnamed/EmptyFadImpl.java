/*
 * Implements AdConfig2 without adding any members of its own.
 */
package unnamed;

public final class EmptyFadImpl implements AdConfig2 {}
