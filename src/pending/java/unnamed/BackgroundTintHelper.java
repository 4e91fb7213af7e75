/*
 * Shares one set of untyped fields among three jobs, and the constructor chooses which one. The
 * jobs are posting tasks to a looper and forwarding an integer setting to a player, holding
 * timestamped sample buffers in a priority queue before writing them to a sink, and resolving and
 * applying a view's background tint. A method works only on an instance whose constructor stored
 * the types it casts to. In the buffering role, enqueue groups equal timestamps, and trim releases
 * the earliest groups to the sink and recycles their objects. In the tint role, every setter ends
 * in applySupportBackgroundTint, which picks one tint source.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.PriorityQueue;
import java.util.WeakHashMap;

public final class BackgroundTintHelper {
   /**
    * Downstream target, which depends on the constructor: the playback-looper HandlerSink, the
    * EventSink that receives released samples, or the View being tinted.
    */
   public final Object sink;
   /**
    * Holds the application-looper HandlerSink, the pool of reusable SampleBuffers, or the shared
    * TintHelper used for color resource lookups.
    */
   public final Object pool;
   /**
    * Holds the current setting value compared by setValue, the PriorityQueue of SampleGroups
    * awaiting release, or the support tint spec filled by the public setters.
    */
   public Object queue;
   /**
    * In the buffering role, holds the group most recently added, so a sample with the same
    * timestamp joins it. In the tint role, holds a scratch spec reused on each apply.
    */
   public Object last;
   /**
    * Holds the binder whose player receives setValue changes, the pool of emptied SampleGroups, or
    * the internal tint built from a background resource; null there means no internal tint.
    */
   public Object tintState;
   /**
    * In the buffering role, this is the group limit: -1 means unbounded and 0 sends every sample
    * straight to the sink. In the tint role it stores the background resource id, with -1 when
    * none is set.
    */
   public int maxQueueSize;

   /**
    * Looper role: post targets the playback looper's handler, and the starting value is kept both
    * as the value setValue compares against and in the last field.
    */
   public BackgroundTintHelper(Object queue, Looper playbackLooper, Looper applicationLooper, StreamingResponseBinder clock) {
      this.sink = new HandlerSink(new Handler(playbackLooper, null));
      this.pool = new HandlerSink(new Handler(applicationLooper, null));
      this.queue = queue;
      this.last = queue;
      this.tintState = clock;
   }

   /**
    * Buffering role, which starts with no limit until setMaxQueueSize is called, and with empty
    * buffer and group pools.
    */
   public BackgroundTintHelper(EventSink downstream) {
      this.maxQueueSize = -1;
      this.sink = downstream;
      this.pool = new ArrayDeque();
      this.tintState = new ArrayDeque();
      this.queue = new PriorityQueue();
   }

   /**
    * Tint role; both tint specs start null, so nothing is applied until a tint or resource is set.
    */
   public BackgroundTintHelper(View view) {
      this.maxQueueSize = -1;
      this.sink = view;
      this.pool = TintHelper.getInstance();
   }

   /**
    * Applies the first source present: the view's own background tint list or mode, which is
    * checked only while an internal tint exists, then the support tint, then the internal tint.
    * Nothing happens without a background drawable.
    */
   public void applySupportBackgroundTint() {
      View view = (View)this.sink;
      Drawable background = view.getBackground();
      if (background != null) {
         if ((TransitionSpec)this.tintState != null) {
            TransitionSpec tmpInfo = (TransitionSpec)this.last;
            if (tmpInfo == null) {
               tmpInfo = new TransitionSpec();
               this.last = tmpInfo;
            }

            // Clears the scratch spec so a list or mode read on an earlier call is not applied
            // again after the view drops it.
            tmpInfo.tintList = null;
            tmpInfo.hasTint = false;
            tmpInfo.tintMode = null;
            tmpInfo.hasMode = false;
            WeakHashMap viewMap = ViewCompatHelper.viewMap;
            ColorStateList backgroundTintList = view.getBackgroundTintList();
            if (backgroundTintList != null) {
               tmpInfo.hasTint = true;
               tmpInfo.tintList = backgroundTintList;
            }

            PorterDuff.Mode backgroundTintMode = view.getBackgroundTintMode();
            if (backgroundTintMode != null) {
               tmpInfo.hasMode = true;
               tmpInfo.tintMode = backgroundTintMode;
            }

            if (tmpInfo.hasTint || tmpInfo.hasMode) {
               int[] drawableState = view.getDrawableState();
               PorterDuff.Mode defaultMode = TintHelper.DEFAULT_MODE;
               TintDrawables.apply(background, tmpInfo, drawableState);
               return;
            }
         }

         TransitionSpec supportTint = (TransitionSpec)this.queue;
         if (supportTint != null) {
            int[] drawableState = view.getDrawableState();
            PorterDuff.Mode defaultMode = TintHelper.DEFAULT_MODE;
            TintDrawables.apply(background, supportTint, drawableState);
            return;
         }

         TransitionSpec internalTint = (TransitionSpec)this.tintState;
         if (internalTint != null) {
            int[] drawableState = view.getDrawableState();
            PorterDuff.Mode defaultMode = TintHelper.DEFAULT_MODE;
            TintDrawables.apply(background, internalTint, drawableState);
         }
      }
   }

   /**
    * Queues a sample for release in timestamp order, unless it must go out at once: the timestamp
    * is unset, the limit is 0, or the queue is full and its earliest group is later than this
    * sample. For example, with a limit of 2 and groups at 100 and 200, a sample at 50 is written
    * directly; a sample at 300 is queued and trim then releases group 100.
    */
   public void enqueue(long timeUs, SampleBuffer buffer) {
      ArrayDeque pendingGroups = (ArrayDeque)this.tintState;
      PriorityQueue queue = (PriorityQueue)this.queue;
      // -9223372036854775807L marks an unset timestamp; such samples bypass the queue
      if (timeUs != -9223372036854775807L) {
         int maxSize = this.maxQueueSize;
         if (maxSize != 0) {
            if (maxSize != -1 && queue.size() >= this.maxQueueSize) {
               SampleGroup oldest = (SampleGroup)queue.peek();
               String unusedTag = MediaUtils.TAG;
               if (timeUs < oldest.timeUs) {
                  ((EventSink)this.sink).write(timeUs, buffer);
                  return;
               }
            }

            ArrayDeque pool = (ArrayDeque)this.pool;
            SampleBuffer sample;
            if (pool.isEmpty()) {
               sample = new SampleBuffer();
            } else {
               sample = (SampleBuffer)pool.pop();
            }

            // Copies the payload into a pooled buffer, so the queued sample no longer shares the
            // caller's array.
            sample.reserve(buffer.size());
            byte[] sourceData = buffer.data;
            int sourceOffset = buffer.offset;
            byte[] targetData = sample.data;
            int length = sample.size();
            boolean unset = false;
            System.arraycopy(sourceData, sourceOffset, targetData, 0, length);
            SampleGroup lastGroup = (SampleGroup)this.last;
            // Only the most recent group is checked, so equal timestamps merge only when they
            // arrive back to back.
            if (lastGroup != null && timeUs == lastGroup.timeUs) {
               lastGroup.samples.add(sample);
               return;
            }

            SampleGroup group;
            if (pendingGroups.isEmpty()) {
               group = new SampleGroup();
            } else {
               group = (SampleGroup)pendingGroups.pop();
            }

            ArrayList samples = group.samples;
            MiscUtils2.checkCondition(timeUs != -9223372036854775807L ? true : unset);
            // A group taken from the pool must be empty; trim clears each group before pooling it.
            MiscUtils2.checkStateFlag(samples.isEmpty());
            group.timeUs = timeUs;
            samples.add(sample);
            // Adding may put the queue one group over its limit; trim then releases the earliest
            // group to restore it.
            queue.add(group);
            this.last = group;
            int limit = this.maxQueueSize;
            if (limit != -1) {
               this.trim(limit);
            }
            return;
         }
      }

      ((EventSink)this.sink).write(timeUs, buffer);
   }

   /**
    * Reports only what the support setters stored, and null when neither has been called.
    */
   public ColorStateList getSupportBackgroundTintList() {
      TransitionSpec supportTint = (TransitionSpec)this.queue;
      return supportTint != null ? (ColorStateList)supportTint.tintList : null;
   }

   public PorterDuff.Mode getSupportBackgroundTintMode() {
      TransitionSpec supportTint = (TransitionSpec)this.queue;
      return supportTint != null ? (PorterDuff.Mode)supportTint.tintMode : null;
   }

   /**
    * Reads three attributes of the spinner set. Index 0 is a background resource whose color list
    * becomes the internal tint, and indexes 1 and 2 are a tint list and a tint mode set directly
    * on the view. The typed values are recycled in finally even if a lookup throws.
    */
   public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
      View view = (View)this.sink;
      Context context = view.getContext();
      int[] attrIds = AttributeIds.SPINNER_ATTRS;
      MultiHolder attrHolder = MultiHolder.fromAttributes(context, attrs, attrIds, defStyleAttr);
      TypedArray array = (TypedArray)attrHolder.secondary;
      View target = (View)this.sink;
      ViewCompatHelper.saveAttributes(target, target.getContext(), attrIds, attrs, (TypedArray)attrHolder.secondary, defStyleAttr);

      try {
         if (array.hasValue(0)) {
            this.maxQueueSize = array.getResourceId(0, -1);
            TintHelper tintHelper = (TintHelper)this.pool;
            Context viewContext = view.getContext();
            int resId = this.maxQueueSize;
            ColorStateList list;
            // Color list lookups lock on the shared TintHelper, as setBackgroundResource does.
            synchronized (tintHelper) {
               list = tintHelper.resourceCache.getColorStateList(viewContext, resId);
            }

            if (list != null) {
               this.setInternalBackgroundTint(list);
            }
         }

         if (array.hasValue(1)) {
            view.setBackgroundTintList(attrHolder.resolveColorStateList(1));
         }

         if (array.hasValue(2)) {
            view.setBackgroundTintMode(DrawableUtils.parseTintMode(array.getInt(2, -1), null));
         }
      } finally {
         attrHolder.recycleAttributes();
      }
   }

   /**
    * Drops the task without running it if the playback looper's thread has ended.
    */
   public void post(Runnable task) {
      HandlerSink handlerSink = (HandlerSink)this.sink;
      if (handlerSink.handler.getLooper().getThread().isAlive()) {
         handlerSink.post(task);
      }
   }

   /**
    * Forgets the background resource id and the internal tint, then reapplies whatever tint source
    * is left.
    */
   public void reset() {
      this.maxQueueSize = -1;
      this.setInternalBackgroundTint(null);
      this.applySupportBackgroundTint();
   }

   /**
    * A resource without a color state list, or a missing TintHelper, clears the internal tint
    * instead of keeping the old one.
    */
   public void setBackgroundResource(int resId) {
      this.maxQueueSize = resId;
      TintHelper tintHelper = (TintHelper)this.pool;
      ColorStateList tintList;
      if (tintHelper != null) {
         Context context = ((View)this.sink).getContext();
         synchronized (tintHelper) {
            tintList = tintHelper.resourceCache.getColorStateList(context, resId);
         }
      } else {
         tintList = null;
      }

      this.setInternalBackgroundTint(tintList);
      this.applySupportBackgroundTint();
   }

   /**
    * A null list drops the whole internal spec. applySupportBackgroundTint then skips the view's
    * own tint check, which runs only while this spec exists.
    */
   public void setInternalBackgroundTint(ColorStateList tintList) {
      if (tintList != null) {
         TransitionSpec tint = (TransitionSpec)this.tintState;
         if (tint == null) {
            tint = new TransitionSpec();
            this.tintState = tint;
         }

         tint.tintList = tintList;
         tint.hasTint = true;
      } else {
         this.tintState = null;
      }

      this.applySupportBackgroundTint();
   }

   /**
    * Zero is accepted: it flushes every queued group, and later samples then bypass the queue.
    */
   public void setMaxQueueSize(int maxQueueSize) {
      MiscUtils2.checkStateFlag(maxQueueSize >= 0);
      this.maxQueueSize = maxQueueSize;
      this.trim(maxQueueSize);
   }

   /**
    * Creates the support spec on first use; a mode set earlier through the other setter is kept.
    */
   public void setSupportBackgroundTintList(ColorStateList tint) {
      TransitionSpec supportTint = (TransitionSpec)this.queue;
      if (supportTint == null) {
         supportTint = new TransitionSpec();
         this.queue = supportTint;
      }

      supportTint.tintList = tint;
      supportTint.hasTint = true;
      this.applySupportBackgroundTint();
   }

   public void setSupportBackgroundTintMode(PorterDuff.Mode tintMode) {
      TransitionSpec supportTint = (TransitionSpec)this.queue;
      if (supportTint == null) {
         supportTint = new TransitionSpec();
         this.queue = supportTint;
      }

      supportTint.tintMode = tintMode;
      supportTint.hasMode = true;
      this.applySupportBackgroundTint();
   }

   /**
    * Only a change is forwarded. The player's internal handler gets message 40 with the new
    * integer, and listeners get event 21. Both the old and the new value must be non-null
    * Integers, or the equals call or the casts fail.
    */
   public void setValue(Object value) {
      Object oldValue = this.queue;
      this.queue = value;
      if (!oldValue.equals(value)) {
         PlayerController player = ((StreamingResponseBinder)this.tintState).player;
         ((Integer)oldValue).getClass();
         int newValue = (Integer)value;
         player.verifyThread();
         player.internalPlayer.handler.obtainMessage(40, newValue, 0).sendToTarget();
         player.listeners.sendEvent(21, new IntEventLambda(newValue, (byte)1));
      }
   }

   /**
    * Polls the earliest groups until at most size remain. Each group's samples are written to the
    * sink in insertion order, the buffers are pushed back to the pool, and the emptied group goes
    * to the group pool.
    */
   public void trim(int size) {
      PriorityQueue groups = (PriorityQueue)this.queue;
      while (groups.size() > size) {
         SampleGroup group = (SampleGroup)groups.poll();
         String unusedTag = MediaUtils.TAG;
         int index = 0;
         ArrayList samples;
         while (true) {
            samples = group.samples;
            if (index >= samples.size()) {
               break;
            }

            ((EventSink)this.sink).write(group.timeUs, (SampleBuffer)samples.get(index));
            ((ArrayDeque)this.pool).push((SampleBuffer)samples.get(index));
            index++;
         }

         samples.clear();
         SampleGroup lastGroup = (SampleGroup)this.last;
         // Clears the last-group reference when it points to the group just pooled, so a later
         // equal timestamp cannot append to a recycled group.
         if (lastGroup != null && lastGroup.timeUs == group.timeUs) {
            this.last = null;
         }

         ((ArrayDeque)this.tintState).push(group);
      }
   }
}
