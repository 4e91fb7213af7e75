/*
 * Base lifecycle for a media source shared by several callers. prepareSource registers a caller
 * and starts the source on first use. setTimeline pushes each new timeline to every registered
 * caller. releaseSource tears the source down once the last caller leaves. A separate enabled set
 * fires onEnabled and onDisabled when it becomes non-empty or empty.
 */
package unnamed;

import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class MediaSourceBase {

    /**
     * Every caller that prepared the source. setTimeline notifies each of them, and releaseSource
     * resets the source once this list is empty.
     */
    public final ArrayList sourceListeners = new ArrayList(1);
    /**
     * Currently enabled callers. Only the add that fills an empty set calls onEnabled, and only
     * the remove that empties it calls onDisabled.
     */
    public final HashSet enabledListeners = new HashSet(1);
    public final ListenerRegistry mediaEventListeners = new ListenerRegistry(new CopyOnWriteArrayList(), 0, null);
    public final ListenerRegistry drmEventListeners = new ListenerRegistry(new CopyOnWriteArrayList(), 0, null);
    public Looper looper;
    public MediaTimeline timeline;
    public PlayerIdentifier playerId;
    public NetworkState3 mediaTransfer;

    public void onEnabled() {
    }

    public void onDisabled() {
    }

    public final void addEventListener(ActionListener listener) {
        Looper looper = this.looper;
        // Throws NullPointerException if the source was never prepared, because only prepareSource
        // sets looper.
        looper.getClass();
        boolean enabledListenersWasEmpty = this.enabledListeners.isEmpty();
        this.enabledListeners.add(listener);
        if (enabledListenersWasEmpty) {
            onEnabled();
        }
    }

    public final void removeEventListener(ActionListener listener) {
        boolean enabledListenersWasEmpty = this.enabledListeners.isEmpty();
        this.enabledListeners.remove(listener);
        if (!enabledListenersWasEmpty && this.enabledListeners.isEmpty()) {
            onDisabled();
        }
    }

    public final void removeMediaEventListener(MediaEventListener eventListener) {
        CopyOnWriteArrayList entries = this.mediaEventListeners.listeners;
        // Removes every entry whose listener is the same object, compared by identity rather than
        // equals. The loop walks a CopyOnWriteArrayList snapshot, so removing entries during it
        // does not throw.
        for (MediaListenerEntry holder : (CopyOnWriteArrayList<MediaListenerEntry>) entries) {
            if (holder.listener == eventListener) {
                entries.remove(holder);
            }
        }
    }

    public MediaTimeline getInitialTimeline() {
        return null;
    }

    public boolean isSingleWindow() {
        return true;
    }

    public final void setTimeline(MediaTimeline timeline) {
        this.timeline = timeline;
        for (Object element : this.sourceListeners) {
            ActionListener it = (ActionListener) element;
            it.onEvent(this, timeline);
        }
    }

    public final void prepareSource(ActionListener caller, PlayerIdentifier mediaPeriodRepository, NetworkState3 audioKeyStore) {
        Looper myLooper = Looper.myLooper();
        boolean validThread;
        Looper looper = this.looper;
        // Later calls must come from the thread whose looper first prepared the source; the first
        // call always passes this check.
        if (looper != null && looper != myLooper) {
            validThread = false;
        } else {
            validThread = true;
        }
        MiscUtils2.checkCondition(validThread);
        this.playerId = mediaPeriodRepository;
        this.mediaTransfer = audioKeyStore;
        // The timeline is read before the caller is added. A caller joining a source that already
        // has a timeline is enabled and gets that timeline at once. A caller joining before any
        // timeline exists waits for setTimeline.
        MediaTimeline currentTimeline = this.timeline;
        this.sourceListeners.add(caller);
        if (this.looper == null) {
            this.looper = myLooper;
            // The first caller is put into the enabled set directly, so onEnabled is not called
            // for it. audioKeyStore must be non-null before prepareSourceInternal runs.
            this.enabledListeners.add(caller);
            audioKeyStore.getClass();
            prepareSourceInternal(audioKeyStore);
        } else if (currentTimeline != null) {
            addEventListener(caller);
            caller.onEvent(this, currentTimeline);
        }
    }

    public abstract void prepareSourceInternal(NetworkState3 mediaTransfer);

    public abstract MediaItemSpec getMediaItem();

    public void onIdle() {
    }

    public abstract void setPlaylistInfo(MediaItemSpec mediaItem);

    public final void releaseSource(ActionListener caller) {
        this.sourceListeners.remove(caller);
        // When the last caller leaves, state is reset and the enabled set is cleared without
        // calling onDisabled, then the subclass releases its resources. Otherwise only this caller
        // is disabled.
        if (this.sourceListeners.isEmpty()) {
            this.looper = null;
            this.timeline = null;
            this.playerId = null;
            this.enabledListeners.clear();
            releaseSourceInternal();
        } else {
            removeEventListener(caller);
        }
    }

    public abstract void releaseSourceInternal();

    public final void removeDrmEventListener(DrmEventListener eventListener) {
        CopyOnWriteArrayList entries = this.drmEventListeners.listeners;
        for (DrmListenerEntry holder : (CopyOnWriteArrayList<DrmListenerEntry>) entries) {
            if (holder.listener == eventListener) {
                entries.remove(holder);
            }
        }
    }

    public abstract MediaPeriodHandle createPeriod(PendingItem mediaPeriodId, InputConnectionRefs allocator, long startPositionUs);

    public void releasePeriod(MediaPeriodHandle mediaPeriod) {
        ProgressivePeriod period = (ProgressivePeriod) mediaPeriod;
        // Sample queues are released only if the period finished preparing. Each DRM session a
        // queue holds is released with that queue's dispatcher, and the queue's session and format
        // are cleared.
        if (period.prepared) {
            for (SampleBuffer queue : period.sampleQueues) {
                queue.preRelease();
                DrmSessionHandle session = queue.drmSession;
                if (session != null) {
                    session.release(queue.drmEventDispatcher);
                    queue.drmSession = null;
                    queue.upstreamFormat = null;
                }
            }
        }
        InputConnectionRefs loader = period.loader;
        ReleasableExecutor executor = (ReleasableExecutor) loader.executor;
        LoadTask task = (LoadTask) loader.currentTask;
        if (task != null) {
            // Cancels any running load task, with interruption allowed, before the release action
            // is queued.
            task.cancel(true);
        }
        executor.execute(new ScheduledAction(period, (byte) 12));
        // Hands the wrapped executor to its releaser once the release task is queued.
        ((ReleaseConsumer) executor.releaser).accept(executor.delegate);
        // Passing null removes every pending callback and message on the handler.
        period.handler.removeCallbacksAndMessages(null);
        period.callback = null;
        period.released = true;
    }
}
