/*
 * Builds a BaseState2 from a supplied SessionProvider.
 */
package unnamed;

public interface RequestCreator {
    BaseState2 create(SessionProvider sessionProvider);
}
