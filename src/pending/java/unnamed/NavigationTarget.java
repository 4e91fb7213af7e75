/*
 * Marker interface that adds no members beyond those of RouteSpec.
 */
package unnamed;

public interface NavigationTarget extends RouteSpec {
}
