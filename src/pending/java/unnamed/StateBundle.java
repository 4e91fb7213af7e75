/*
 * Groups a BottomSheetNavigator, a Scope and an OrientationController in final fields, each set
 * once by the constructor.
 */
package unnamed;

public final class StateBundle {
    public final BottomSheetNavigator config;
    public final Scope state;
    public final OrientationController callbacks;

    public StateBundle(BottomSheetNavigator config, Scope state, OrientationController callbacks) {
        this.config = config;
        this.state = state;
        this.callbacks = callbacks;
    }
}
