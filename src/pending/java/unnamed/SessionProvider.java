/*
 * Contract for objects that supply a Session through getSession.
 */
package unnamed;

public interface SessionProvider {
    Session getSession();
}
