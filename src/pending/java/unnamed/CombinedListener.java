/*
 * Single type combining the y54 and yj5 contracts, adding no members.
 */
package unnamed;

public interface CombinedListener extends y54, yj5 {}
