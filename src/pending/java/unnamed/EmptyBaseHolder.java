/*
 * A final subclass of BaseHolder with no members of its own.
 */
package unnamed;

public final class EmptyBaseHolder extends BaseHolder {
}
