/*
 * Four getters that a screen's dependency object must supply.
 */
package unnamed;

public interface ScreenDependencies {
    AnimationSpec2 getLogger();

    h33 getSettings();

    z20 getTracker();

    FlingDecay getSession();
}
