/*
 * Declares a final, empty subclass of ComposeTextUtils that adds no members.
 */
package unnamed;

public final class StubMessage extends ComposeTextUtils {}
