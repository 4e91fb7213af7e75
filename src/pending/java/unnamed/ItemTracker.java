/*
 * Keeps an ordered list of media items, each with an offset equal to the total window count of the
 * items before it. insertItems and removeItems edit that list and shift later offsets, and
 * itemsByKey mirrors the list by key. While attached, attachItem registers listeners on each
 * item's source and stores a StoreBundle in trackers. releaseEmptyItems and disposeItem later use
 * that bundle to unhook items that have no children. insertItems returns a snapshot built by
 * buildResult.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ItemTracker {
    public final EventDispatcher dispatcher;
    public final NetworkState3 layoutOwner;
    public final OwnerHandle owner;
    /**
     * Replaced each time insertItems adds at least one item, and carried into every non-empty
     * snapshot.
     */
    public ItemState state;
    public final IdentityHashMap pendingIdentities;
    public final HashMap itemsByKey;
    public final ArrayList items;
    public final ItemSpec spec;
    public final ItemFactory factory;
    public final HashMap trackers;
    public final HashSet detachedItems;
    /**
     * While false, inserted items are not attached and removed items are not disposed.
     */
    public boolean attached;

    public ItemTracker(OwnerHandle owner, ItemSpec spec, ItemFactory factory, EventDispatcher dispatcher, NetworkState3 layoutOwner) {
        this.dispatcher = dispatcher;
        this.layoutOwner = layoutOwner;
        this.owner = owner;
        this.state = new ItemState();
        this.pendingIdentities = new IdentityHashMap();
        this.itemsByKey = new HashMap();
        this.items = new ArrayList();
        this.spec = spec;
        this.factory = factory;
        this.trackers = new HashMap();
        this.detachedItems = new HashSet();
    }

    public final ItemSnapshot insertItems(int start, ArrayList newItems, ItemState newState) {
        if (!newItems.isEmpty()) {
            this.state = newState;

            for(int index = start; index < newItems.size() + start; ++index) {
                TrackedItem item = (TrackedItem)newItems.get(index - start);
                ArrayList items = this.items;
                // The offset is the previous item's offset plus its window count: a previous item
                // at offset 3 with 4 windows puts the new one at 7, and slot 0 always gets 0.
                if (index > 0) {
                    TrackedItem previous = (TrackedItem)items.get(index - 1);
                    bp4 timeline = previous.source.content;
                    int previousOffset = previous.offset;
                    item.offset = timeline.window.size() + previousOffset;
                    item.removed = false;
                    item.children.clear();
                } else {
                    item.offset = 0;
                    item.removed = false;
                    item.children.clear();
                }

                int windowCount = item.source.content.window.size();
                int size = items.size();

                // Move the items that follow the insertion point back by the new item's window count.
                for(int later = index; later < size; ++later) {
                    TrackedItem shifted = (TrackedItem)items.get(later);
                    int offset = shifted.offset;
                    shifted.offset = offset + windowCount;
                }

                // The item is added after the shift, so its own offset is not moved; itemsByKey
                // then replaces any earlier item with the same key.
                items.add(index, item);
                this.itemsByKey.put(item.key, item);
                if (this.attached) {
                    this.attachItem(item);
                    // With no pending identities the item is queued for releaseEmptyItems;
                    // otherwise the event listener that attachItem just added is removed straight
                    // away.
                    if (this.pendingIdentities.isEmpty()) {
                        this.detachedItems.add(item);
                    } else {
                        StoreBundle bundle = (StoreBundle)this.trackers.get(item);
                        if (bundle != null) {
                            bundle.repository.removeEventListener(bundle.settings);
                        }
                    }
                }
            }
        }

        // Runs even when nothing was inserted, so the caller always gets a snapshot with offsets
        // recomputed.
        return this.buildResult();
    }

    /**
     * Recomputes each offset as a running sum of window counts (sizes 3, 4 and 2 give offsets 0, 3
     * and 7) and wraps the live list and state; an empty list returns the shared EMPTY snapshot.
     */
    public final ItemSnapshot buildResult() {
        if (this.items.isEmpty()) {
            return ItemSnapshot.EMPTY;
        } else {
            ArrayList items = this.items;
            int offset = 0;
            int size = items.size();

            for(int index = 0; index < size; ++index) {
                TrackedItem item = (TrackedItem)items.get(index);
                item.offset = offset;
                offset += item.source.content.window.size();
            }

            return new ItemSnapshotImpl(this.items, this.state);
        }
    }

    public final void releaseEmptyItems() {
        Iterator iterator = this.detachedItems.iterator();

        while(iterator.hasNext()) {
            TrackedItem item = (TrackedItem)iterator.next();
            if (item.children.isEmpty()) {
                StoreBundle bundle = (StoreBundle)this.trackers.get(item);
                if (bundle != null) {
                    bundle.repository.removeEventListener(bundle.settings);
                }
                // Removing through the iterator avoids ConcurrentModificationException; items that
                // still have children stay queued for a later call.
                iterator.remove();
            }
        }
    }

    public final void disposeItem(TrackedItem item) {
        // Only items that removeItems has flagged and that have no children are torn down; the
        // getClass() call throws when the item has no bundle, so it must have been attached.
        if (item.removed && item.children.isEmpty()) {
            StoreBundle bundle = (StoreBundle)this.trackers.remove(item);
            bundle.getClass();
            ListenerHost listener = bundle.listener;
            MediaSourceBase source = bundle.repository;
            source.releaseSource(bundle.settings);
            source.removeMediaEventListener(listener);
            source.removeDrmEventListener(listener);
            this.detachedItems.remove(item);
        }
    }

    public final void attachItem(final TrackedItem item) {
        final MediaSourceBase source = item.source;
        final SourceListener caller = new SourceListener(this);
        ListenerHost listener = new ListenerHost(this, item);
        StoreBundle bundle = new StoreBundle(source, caller, listener);
        this.trackers.put(item, bundle);
        String tag = AudioUtil.defaultTag;
        // Register the listener for media and DRM events on the current thread's looper.
        Looper looper = Looper.myLooper();
        // A thread with no looper falls back to the main looper, so the handler always has one.
        Handler handler = new Handler(looper == null ? Looper.getMainLooper() : looper, null);
        CopyOnWriteArrayList mediaListeners = source.mediaEventListeners.listeners;
        MediaListenerEntry mediaEntry = new MediaListenerEntry();
        mediaEntry.handler = handler;
        mediaEntry.listener = listener;
        mediaListeners.add(mediaEntry);
        looper = Looper.myLooper();
        Handler drmHandler = new Handler(looper == null ? Looper.getMainLooper() : looper, null);
        CopyOnWriteArrayList drmListeners = source.drmEventListeners.listeners;
        DrmListenerEntry drmEntry = new DrmListenerEntry();
        drmEntry.handler = drmHandler;
        drmEntry.listener = listener;
        drmListeners.add(drmEntry);
        // The source is prepared only after the bundle is stored and both listener entries are
        // registered.
        source.prepareSource(caller, this.dispatcher, this.layoutOwner);
    }

    public final void removeItems(int from, int to) {
        // Walks from to - 1 down to from, so no removal moves an index still to be removed.
        // Removing [1, 3) from offsets 0, 3, 7, 9 with window counts 3, 4, 2 drops index 2 (9
        // becomes 7), then index 1 (7 becomes 3).
        for(int index = to - 1; index >= from; --index) {
            ArrayList items = this.items;
            TrackedItem item = (TrackedItem)items.remove(index);
            this.itemsByKey.remove(item.key);
            int shift = -item.source.content.window.size();
            int size = items.size();

            for(int later = index; later < size; ++later) {
                TrackedItem shifted = (TrackedItem)items.get(later);
                int offset = shifted.offset;
                shifted.offset = offset + shift;
            }

            // Set before disposeItem, which tears down only items marked removed.
            item.removed = true;
            if (this.attached) {
                this.disposeItem(item);
            }
        }
    }
}
