/*
 * Subscriber that, when built, wraps the given owner in a TaggedDispatcher2 and an EventLogger,
 * registers itself as an observer and keeps the logger. It ignores every change value it receives.
 */
package unnamed;

public final class ScopedSubscriber extends BaseSubscriber {
    public final EventLogger subscription;

    public ScopedSubscriber(SubscriptionOwner subscriptionOwner2) {
        TaggedDispatcher2 taggedDispatcher2 = new TaggedDispatcher2(subscriptionOwner2, (byte) 15);
        EventLogger eventLogger = new EventLogger(taggedDispatcher2);
        eventLogger.addObserver(this);
        this.subscription = eventLogger;
    }

    @Override
    public final void onChanged(boolean b) {
    }
}
