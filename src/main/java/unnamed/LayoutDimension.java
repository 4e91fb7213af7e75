/*
 * Four constants naming the ways a layout dimension can be sized.
 */
package unnamed;

public enum LayoutDimension {
   FIXED,
   WRAP_CONTENT,
   MATCH_CONSTRAINT,
   MATCH_PARENT
}
