/*
 * Lazily builds and then reuses a single SlotEntry per slot, kept in a holder that starts out
 * null. The first resolve creates the animation from the owner's current source value and
 * registers it with the owner. Every call, the first included, then refreshes the entry's
 * callbacks and updates it with the owner's current time.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class CachedSlot {
    public final StateHolder7 owner;
    public final CallbackPair key;
    public final LazyHolder slotState;

    public CachedSlot(StateHolder7 dialogComposeViewTreeCleanupPolicy, CallbackPair callbackPair, String str) {
        this.owner = dialogComposeViewTreeCleanupPolicy;
        this.key = callbackPair;
        this.slotState = ComposeUtils2.createHolder(null);
    }

    /**
     * On the first call, valueMapper runs twice on the same current value: once for the initial
     * value and once to build the vector through key.onSuccess. Mapper and spec provider are
     * reassigned on every call, so the latest lambdas take effect before update runs.
     */
    public final SlotEntry resolve(Function1 specProvider, Object target, SlotVector vector, Function1 valueMapper) {
        SlotEntry entry;
        LazyHolder lazyHolder = this.slotState;
        SlotEntry existing = (SlotEntry) lazyHolder.getValue();
        if (existing == null) {
            Object initialValue = valueMapper.invoke(this.owner.source.getCurrent());
            Object currentValue = valueMapper.invoke(this.owner.source.getCurrent());
            CallbackPair callbackPair = this.key;
            SlotVector createdVector = (SlotVector) callbackPair.onSuccess.invoke(currentValue);
            createdVector.reset();
            SlotAnimation animation = new SlotAnimation(this.owner, initialValue, createdVector, callbackPair);
            entry = new SlotEntry(this, animation, specProvider, valueMapper);
            lazyHolder.setValue(entry);
            this.owner.animations.add(animation);
        } else {
            entry = existing;
        }
        entry.valueMapper = valueMapper;
        entry.specProvider = specProvider;
        entry.update(this.owner.currentTime(), target, vector);
        return entry;
    }
}
