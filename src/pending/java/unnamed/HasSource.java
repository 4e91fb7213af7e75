/*
 * Contract for any object that can report its SourceInfo through getSource.
 */
package unnamed;

public interface HasSource {
    SourceInfo getSource();
}
