/*
 * Abstract TypeMarker base that adds no members of its own.
 */
package unnamed;

public abstract class BaseTypeMarker implements TypeMarker {}
