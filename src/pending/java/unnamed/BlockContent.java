/*
 * Marker interface extending ContentItem; it declares no members of its own.
 */
package unnamed;

public interface BlockContent extends ContentItem {
}
