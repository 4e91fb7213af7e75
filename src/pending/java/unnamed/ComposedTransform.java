/*
 * Wraps a parent StateChange, or the global emptySnapshot when the parent is null. Invalid set,
 * transform, disposal and restore all go through getDelegate to that target. Its read observer
 * merges the given function with the parent's observer, or with emptySnapshot's observer when the
 * parent has none. It has no write observer, and apply and check cannot finish normally.
 * mapTransform adds one more observer on top of this one.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ComposedTransform extends StateChange {
    public final StateChange parent;
    public final boolean mergeObservers;
    /**
     * When true, cancelWithParent also cancels the parent.
     */
    public final boolean ownsParent;
    public Function1 readObserver;
    public final long creationTime;

    public ComposedTransform(StateChange parent, Function1 function1, boolean mergeObservers, boolean ownsParent) {
        super(0L, SparseLongSet.EMPTY);
        this.parent = parent;
        this.mergeObservers = mergeObservers;
        this.ownsParent = ownsParent;
        Function1 parentObserver;
        if (parent == null || (parentObserver = parent.getReadObserver()) == null) {
            parentObserver = AppStateStore2.emptySnapshot.readObserver;
        }
        // mergeObservers is passed as the first argument of mergeTransforms, so it sets how
        // function1 and the parent observer are combined.
        this.readObserver = AppStateStore2.mergeTransforms(mergeObservers, function1, parentObserver);
        this.creationTime = StringResources.currentTime();
    }

    @Override
    public final void cancelWithParent() {
        this.isInserted = true;
        if (this.ownsParent) {
            StateChange stateChange = this.parent;
            if (stateChange != null) {
                stateChange.cancelWithParent();
            }
        }
    }

    @Override
    public final SparseLongSet getInvalid() {
        return getDelegate().getInvalid();
    }

    @Override
    public final Function1 getReadObserver() {
        return this.readObserver;
    }

    @Override
    public final boolean isDisposed() {
        return getDelegate().isDisposed();
    }

    @Override
    public final long getTransform() {
        return getDelegate().getTransform();
    }

    @Override
    public final Function1 getWriteObserver() {
        return null;
    }

    @Override
    public final void apply() {
        ComposeSupport.unsupported();
        // If unsupported() returns, throw null raises a NullPointerException, so neither apply nor
        // check returns.
        throw null;
    }

    @Override
    public final void check() {
        ComposeSupport.unsupported();
        throw null;
    }

    @Override
    public final void dispose() {
        getDelegate().dispose();
    }

    @Override
    public final void restore(SnapshotState snapshotState) {
        getDelegate().restore(snapshotState);
    }

    @Override
    public final StateChange mapTransform(Function1 function1) {
        Function1 mergeTransforms = AppStateStore2.mergeTransforms(true, function1, this.readObserver);
        // Without merging, the delegate gets no observer and wrapWithObserver attaches the merged
        // one afterwards; with merging, the merged observer goes straight into the delegate's
        // mapTransform.
        if (!this.mergeObservers) {
            return AppStateStore2.wrapWithObserver(getDelegate().mapTransform(null), mergeTransforms, true);
        }
        return getDelegate().mapTransform(mergeTransforms);
    }

    // Falls back to the global snapshot when there is no parent
    public final StateChange getDelegate() {
        StateChange stateChange = this.parent;
        return stateChange == null ? AppStateStore2.emptySnapshot : stateChange;
    }
}
