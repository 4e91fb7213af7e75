package unnamed;

/**
 * Adds no members to HolderBase.
 */
public interface ControllerHolderLike extends HolderBase {
}
