package unnamed;

/**
 * Adds no members to Listener; implementers get only Listener's contract.
 */
public interface SubscriberBase extends Listener {
}
