/*
 * Routes key events that no view consumed to views that registered unhandled-key listeners. obtain
 * keeps one tracker per view in a view tag. On each key-down event, preDispatchKeyEvent rebuilds
 * dispatchedViews from the shared static pendingViews list: each live registered view plus all of
 * its View ancestors. findTargetView then searches down from the root only through views in that
 * set. A target found on key down is remembered in keyTargets under its key code.
 */
package unnamed;

import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

public final class KeyFocusTracker {
   public static final ArrayList pendingViews = new ArrayList();
   public WeakHashMap dispatchedViews;
   public SparseArray keyTargets;
   public WeakReference lastTarget;

   public static KeyFocusTracker obtain(View view) {
      // Reuses the tracker stored under the tag, so repeated calls on the same view return the
      // same instance.
      KeyFocusTracker existing = (KeyFocusTracker)view.getTag(R.id.tag_unhandled_key_event_manager);
      KeyFocusTracker tracker = existing;
      if (existing == null) {
         tracker = new KeyFocusTracker();
         tracker.dispatchedViews = null;
         tracker.keyTargets = null;
         tracker.lastTarget = null;
         view.setTag(R.id.tag_unhandled_key_event_manager, tracker);
      }

      return tracker;
   }

   public View findTargetView(View view, KeyEvent event) {
      WeakHashMap views = this.dispatchedViews;
      // A view outside the set is skipped together with its subtree, since no registered view lies
      // below it.
      if (views != null && views.containsKey(view)) {
         if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup)view;

            // Children are searched from the last index to the first, and a match deeper in the
            // tree wins over listeners on this view.
            for(int i = vg.getChildCount() - 1; i >= 0; --i) {
               View result = this.findTargetView(vg.getChildAt(i), event);
               if (result != null) {
                  return result;
               }
            }
         }

         ArrayList callbacks = (ArrayList)view.getTag(R.id.tag_unhandled_key_listeners);
         if (callbacks != null) {
            // Listeners are tried from the end of the list; the first that returns true makes this
            // view the target.
            for(int i = callbacks.size() - 1; i >= 0; --i) {
               if (((ViewCompat.OnUnhandledKeyEventListenerCompat)callbacks.get(i)).onUnhandledKeyEvent(view, event)) {
                  return view;
               }
            }
         }
      }

      return null;
   }

   public boolean preDispatchKeyEvent(View root, KeyEvent event) {
      View targetView;
      recordTarget: {
         if (event.getAction() == 0) {
            // Only a key-down event (action 0) clears and rebuilds the set; other actions reuse
            // the set built at the last key down.
            WeakHashMap dispatchesSet = this.dispatchedViews;
            if (dispatchesSet != null) {
               dispatchesSet.clear();
            }

            // pendingViews is static and shared by every tracker, so it is read and pruned only
            // while holding its lock.
            if (!pendingViews.isEmpty()) {
               ArrayList list = pendingViews;
               synchronized(list) {
                  if (this.dispatchedViews == null) {
                     this.dispatchedViews = new WeakHashMap();
                  }

                  // Walks backwards so that remove(i) of a cleared reference does not shift
                  // entries still to be visited.
                  for(int i = list.size() - 1; i >= 0; --i) {
                     View view = (View)((WeakReference)pendingViews.get(i)).get();
                     if (view == null) {
                        list.remove(i);
                     } else {
                        this.dispatchedViews.put(view, Boolean.TRUE);

                        // Climbs while the parent is a View; the first parent that is not a View
                        // ends the walk.
                        for(ViewParent vp = view.getParent(); vp instanceof View; vp = vp.getParent()) {
                           this.dispatchedViews.put((View)vp, Boolean.TRUE);
                        }
                     }
                  }
               }
            }
         }

         targetView = this.findTargetView(root, event);
         if (event.getAction() != 0) {
            break recordTarget;
         }

         int keyCode = event.getKeyCode();
         // Modifier keys and misses are not recorded, so keyTargets keeps any earlier entry for
         // that key code.
         if (targetView != null && !KeyEvent.isModifierKey(keyCode)) {
            SparseArray<WeakReference<View>> sparseArray = this.keyTargets;
            if (sparseArray == null) {
               sparseArray = new SparseArray();
               this.keyTargets = sparseArray;
            }

            sparseArray.put(keyCode, new WeakReference(targetView));
         }
      }

      boolean handled;
      if (targetView != null) {
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }
}
