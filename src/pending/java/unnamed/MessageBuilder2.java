/*
 * Builds a lite message by editing a working instance that starts as a mutable copy of an
 * immutable default instance. build and clone freeze the working instance in place through the
 * schema registry, so the builder, its clones and built results can all hold the same frozen
 * object. makeMutable copies a frozen instance into a fresh mutable one, leaving the frozen object
 * unchanged.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzia;

public abstract class MessageBuilder2 implements Cloneable {
    public final LiteMessage defaultInstance;
    public LiteMessage message;

    public MessageBuilder2(LiteMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
        // The working copy must come from newMutableInstance, so a default instance that is still
        // mutable is rejected.
        if (defaultInstance.isMutable()) {
            ErrorHelpers.throwIllegalArgument("Default instance must be immutable.");
            throw null;
        } else {
            this.message = defaultInstance.newMutableInstance();
        }
    }

    @Override
    public final Object clone() {
        // The new builder comes from the default instance; its working message is then replaced by
        // this builder's frozen one, so both point at one immutable object.
        MessageBuilder2 messageBuilder = (MessageBuilder2) this.defaultInstance.dynamicMethod(5);
        boolean mutable = this.message.isMutable();
        LiteMessage current = this.message;
        if (mutable) {
            SchemaRegistry.INSTANCE.schemaFor(current.getClass()).makeImmutable(current);
            current.markImmutable();
            current = this.message;
        }

        messageBuilder.message = current;
        return messageBuilder;
    }

    public final LiteMessage build() {
        boolean mutable = this.message.isMutable();
        LiteMessage current = this.message;
        if (mutable) {
            SchemaRegistry.INSTANCE.schemaFor(current.getClass()).makeImmutable(current);
            current.markImmutable();
            current = this.message;
        }

        // Freezing runs before this check, so a build that throws here still leaves the builder's
        // message immutable.
        if (!LiteMessage.isInitialized(current, true)) {
            throw new zzia();
        }

        return current;
    }

    public final void makeMutable() {
        if (!this.message.isMutable()) {
            // A frozen message is never edited in place: a fresh mutable instance receives its
            // fields instead.
            LiteMessage mutableCopy = this.defaultInstance.newMutableInstance();
            LiteMessage current = this.message;
            // The schema of the new instance's class merges the frozen message's contents into the
            // copy, and only the copy is kept as the working message.
            SchemaRegistry.INSTANCE.schemaFor(mutableCopy.getClass()).mergeFrom(mutableCopy, current);
            this.message = mutableCopy;
        }
    }
}
