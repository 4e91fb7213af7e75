/*
 * Navigator named "navigation" whose destinations and destination builders are both
 * ColorSelectorState instances bound to this navigator.
 */
package unnamed

@NavigatorName("navigation")
public class NavigationNavigator(
    navigatorProvider: NavigatorProvider
) : Navigator<NavDestination>(navigatorProvider) {
    override fun createDestination(): NavDestination = ColorSelectorState(this)

    override fun createDestinationBuilder(): NavDestinationBuilder = ColorSelectorState(this)
}
