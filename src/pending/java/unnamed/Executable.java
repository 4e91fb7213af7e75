/*
 * An Operation subtype that adds one execute method taking no arguments.
 */
package unnamed;

public interface Executable extends Operation {
    void execute();
}
