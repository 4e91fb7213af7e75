/*
 * Animates the rows of a ListView: swiping a row in or out, and, once a row's item is removed from
 * the adapter, sliding the remaining rows from their old tops to their new ones. Each animation
 * uses ViewPropertyAnimator or ObjectAnimator when Util.isRuntimePostGingerbread is true, and the
 * older view Animation classes otherwise. Swipe-out and fold-in disable the list at the start, and
 * each end path enables it again and runs the optional callback. Removal always goes through
 * animateOtherViews: it saves row tops by item id in mItemIdTopMap, removes the item, then on the
 * next pre-draw shifts each row with moveView and clears the map.
 */
package se.velrivik.livescore.animations;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ListView;

import java.util.HashMap;

import se.velrivik.livescore.adapters.BaseListAdapter;
import se.velrivik.livescore.misc.Util;

// This class is responsible for the moving/appearing /fade out animations in the different
// ListView adapters.
public class ListViewAnimationHelper<T> {

	/**
	 * Duration in milliseconds of every row shift started by moveView.
	 */
	private static final int MOVE_DURATION = 150;
	/**
	 * Item id to the row's top in pixels before a removal; filled in animateOtherViews and cleared
	 * at the end of its pre-draw pass, so it is empty between removals.
	 */
	private HashMap<Long, Integer> mItemIdTopMap = new HashMap<Long, Integer>();
	private ListView mListView;
	private BaseListAdapter<T> mAdapter;

	/**
	 * Start offset and alpha for the legacy swipe-out, so that swipe begins at x 0 and fully
	 * opaque.
	 */
	private float mCurrentX = 0f;
	private float mCurrentAlpha = 1f;

	public ListViewAnimationHelper(BaseListAdapter<T> adapter, ListView lv) {
		mAdapter = adapter;
		mListView = lv;
	}

	/**
	 * Same as the four-argument form, with no callback.
	 */
	public void animateSwipeIn(final View view, float x, long time) {
		animateSwipeIn(view, x, time, null);
	}

	// Swipe the view into place, fade and scale it as well.
	@SuppressLint("NewApi")
	public void animateSwipeIn(final View view, float x, long time, final AnimationEndedCallback callback) {
		// The view is first put in its start state (transparent, shifted by x, collapsed to zero
		// height scale) and then animated to rest; the end handler writes the final values again
		// so the row is left exactly at rest.
		if (Util.isRuntimePostGingerbread()) {
			view.setAlpha(0f);
			view.setTranslationX(x);
			view.setScaleY(0);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				// Keeps the ListView from recycling this row while it animates; the call exists
				// only from Jelly Bean on.
				view.setHasTransientState(true);
			}
			view.animate().setDuration(time).alpha(1f).translationX(0f).scaleY(1).setListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					view.setAlpha(1f);
					view.setTranslationX(0f);
					view.setScaleY(1);
					// Enables the list again, in case a swipe-out or fold disabled it.
					mListView.setEnabled(true);
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
						view.setHasTransientState(false);
					}
					if (callback != null)
						callback.AnimationEnded();
				}
			});
		} else {
			// The legacy Animation classes only change how the view is drawn, not its properties,
			// so this path needs no reset at the end.
			TranslateAnimation swipeAnim = new TranslateAnimation(x, 0, 0, 0);
			AlphaAnimation alphaAnim = new AlphaAnimation(0, 1);
			DropDownAnim dropDownAnim = new DropDownAnim(view, 0, view.getHeight(), (int) time, 0, true);
			AnimationSet aSet = new AnimationSet(true);
			aSet.addAnimation(swipeAnim);
			aSet.addAnimation(alphaAnim);
			aSet.setDuration(time);
			setAnimationEndAction(aSet, new Runnable() {
				@Override
				public void run() {
					mListView.setEnabled(true);
					if (callback != null)
						callback.AnimationEnded();
				}
			});
			view.startAnimation(aSet);
		}
	}

	@SuppressLint("NewApi")
	public void animateSwipeOut(final View view, float x, long time, final boolean remove, final AnimationEndedCallback callback) {
		// Disabled first so no other touch or swipe starts while this one runs; whichever end
		// branch runs enables it again.
		mListView.setEnabled(false);
		if (Util.isRuntimePostGingerbread()) {
			// Alpha falls to 0 only when removing; with remove false the row slides opaque to x,
			// and the end handler then puts it straight back at x 0.
			view.animate().setDuration(time).alpha(remove ? 0 : 1).translationX(x).setListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					// Reset before removal so the view, which the list may reuse for another row,
					// is not left shifted or transparent.
					view.setAlpha(1);
					view.setTranslationX(0);
					if (remove) {
						animateOtherViews(mListView, view, callback);
					} else {
						mListView.setEnabled(true);
						callback.AnimationEnded();
					}
				}
			});
		} else {
			// Starts from mCurrentX and mCurrentAlpha; the end branches below match the newer
			// path.
			TranslateAnimation swipeAnim = new TranslateAnimation(mCurrentX, x, 0, 0);
			AlphaAnimation alphaAnim = new AlphaAnimation(mCurrentAlpha, remove ? 0 : 1);
			AnimationSet aSet = new AnimationSet(true);
			aSet.addAnimation(swipeAnim);
			aSet.addAnimation(alphaAnim);
			aSet.setDuration(time);
			view.startAnimation(aSet);
			setAnimationEndAction(aSet, new Runnable() {
				@Override
				public void run() {
					if (remove) {
						animateOtherViews(mListView, view, callback);
					} else {
						mListView.setEnabled(true);
						callback.AnimationEnded();
					}
				}
			});
		}
	}

	/**
	 * Removes the row without a swipe: the list is disabled and the item goes straight to removal
	 * and the shift of the other rows.
	 */
	public void animateFoldIn(final View view, float x, long time, final boolean remove, final AnimationEndedCallback callback) {
		mListView.setEnabled(false);
		if (Util.isRuntimePostGingerbread()) {
			animateOtherViews(mListView, view, callback);
		} else {
			animateOtherViews(mListView, view, callback);
		}
	}

	// Remove the view's item from the adapter, then animate the remaining items into their new positions.
	private void animateOtherViews(final ListView listView, final View viewToRemove, final AnimationEndedCallback callback) {
		// A view with no parent can't be mapped to a list position, so nothing is removed; the
		// list is enabled and the callback runs at once.
		if (viewToRemove == null || viewToRemove.getParent() == null) {
			mListView.setEnabled(true);
			if (callback != null)
				callback.AnimationEnded();
		} else {
			final int firstVisiblePosition = listView.getFirstVisiblePosition();
			// Header and footer views have no item id and are skipped; tops are saved by item id
			// so rows can be matched after the adapter shifts.
			for (int i = 0; i < listView.getChildCount(); ++i) {
				View child = listView.getChildAt(i);
				int position = firstVisiblePosition + i;
				long itemId = listView.getItemIdAtPosition(position);
				// The removed row is left out, so only rows that stay on screen get a saved top.
				if (child != viewToRemove && listView.getAdapter().getItemViewType(position) != ListView.ITEM_VIEW_TYPE_HEADER_OR_FOOTER) {
					mItemIdTopMap.put(itemId, child.getTop());
				}
			}

			// List positions count header rows but adapter indexes don't; with one header and the
			// row at list position 3, adapter index 2 is removed.
			int viewPosition = mListView.getPositionForView(viewToRemove) - listView.getHeaderViewsCount();
			mAdapter.remove(mAdapter.getItem(viewPosition));
			// Removing the item relayouts the list; the pre-draw listener runs after that layout
			// but before the frame is drawn, so rows can be set back to their old tops before any
			// jump is shown.
			final ViewTreeObserver observer = listView.getViewTreeObserver();
			observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
				public boolean onPreDraw() {
					// Removed at once so the shift is computed for this one frame only.
					observer.removeOnPreDrawListener(this);
					boolean firstAnimation = true;
					boolean didAnimate = false;
					final int firstVisiblePosition = listView.getFirstVisiblePosition();
					for (int i = 0; i < listView.getChildCount(); ++i) {
						final View child = listView.getChildAt(i);
						int position = firstVisiblePosition + i;
						long itemId = listView.getItemIdAtPosition(position);
						if (listView.getAdapter().getItemViewType(position) == ListView.ITEM_VIEW_TYPE_HEADER_OR_FOOTER)
							continue;
						Integer startTop = mItemIdTopMap.get(itemId);
						int top = child.getTop();
						// A row with no saved top has just come into view; it starts one row
						// height plus the divider below its top, or above it for the first child.
						// With height 100, divider 2 and top 300 at i 3, startTop is 402.
						if (startTop == null) {

							int childHeight = child.getHeight() + listView.getDividerHeight();
							startTop = top + (i > 0 ? childHeight : -childHeight);

						}
						// Old top minus new top; moveView animates translationY from delta to 0,
						// so with old top 200 and new top 100 the row starts drawn 100 pixels
						// lower and slides up.
						int delta = startTop - top;
						if (delta != 0) {
							didAnimate = true;
							Runnable endAction = null;
							// Only the first moving row gets the end action, so the callback runs
							// once; every shift uses MOVE_DURATION.
							if (firstAnimation) {
								endAction = new Runnable() {
									@Override
									public void run() {
										if (callback != null)
											callback.AnimationEnded();
										mListView.setEnabled(true);
									}
								};
								firstAnimation = false;
							}
							moveView(child, 0, 0, delta, 0, endAction);
						}
					}

					// When no row moved, for example after removing the last visible row, no end
					// action exists, so the work finishes here.
					if (!didAnimate) {
						mListView.setEnabled(true);
						if (callback != null)
							callback.AnimationEnded();

					}
					mItemIdTopMap.clear();
					// Returning true lets this frame draw with the new offsets in place.
					return true;
				}
			});
		}
	}

	// Move the view from oldX to newX, oldY to newY. Executing the end action when done (can be null).
	@SuppressLint("NewApi")
	private void moveView(View view, float oldX, float newX, float oldY, float newY, Runnable endAction) {
		if (Util.isRuntimePostGingerbread()) {
			view.animate().setDuration(MOVE_DURATION);

			if (oldX != newX) {
				ObjectAnimator anim = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, oldX, newX);
				anim.setDuration(MOVE_DURATION);
				anim.start();
				setAnimatorEndAction(anim, endAction);
				// Only the first started animator runs the end action
				endAction = null;
			}

			// The legacy path moves only the drawing, from (oldX, oldY) to (newX, newY).
			if (oldY != newY) {
				ObjectAnimator anim = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, oldY, newY);
				anim.setDuration(MOVE_DURATION);
				anim.start();
				setAnimatorEndAction(anim, endAction);
			}
		} else {
			final Runnable finalEndAction = endAction;
			final TranslateAnimation translator = new TranslateAnimation(oldX, newX, oldY, newY);
			translator.setDuration(MOVE_DURATION);
			view.startAnimation(translator);
			// The listener goes on the animation just started on this view.
			if (endAction != null)
				view.getAnimation().setAnimationListener(new AnimationListenerAdapter() {
					@Override
					public void onAnimationEnd(Animation animation) {
						finalEndAction.run();
					}
				});
		}
	}

	@SuppressLint("NewApi")
	private void setAnimatorEndAction(Animator anim, final Runnable endAction) {
		if (endAction != null) {
			anim.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					endAction.run();
				}
			});
		}
	}

	/**
	 * An Animation holds a single listener, so this replaces any set before.
	 */
	private void setAnimationEndAction(Animation anim, final Runnable endAction) {
		if (endAction != null) {
			anim.setAnimationListener(new AnimationListenerAdapter() {
				@Override
				public void onAnimationEnd(Animation animation) {
					endAction.run();
				}
			});
		}
	}

	/**
	 * Empty implementations so anonymous subclasses override only onAnimationEnd.
	 */
	static class AnimationListenerAdapter implements Animation.AnimationListener {

		@Override
		public void onAnimationStart(Animation animation) {

		}

		@Override
		public void onAnimationEnd(Animation animation) {

		}

		@Override
		public void onAnimationRepeat(Animation animation) {

		}

	}

	/**
	 * Pairs an object with this helper and a deadline in epoch milliseconds; its fields are set
	 * only by getAnimationItem.
	 */
	public static class AnimationItem<T> {
		private T object;
		private Long latestStartDate;
		private ListViewAnimationHelper<T> animationHelper;

		/**
		 * With maxDelay 500 and creation at time t, this is true for checks made before t + 500.
		 */
		public boolean isAvailable() {
			return System.currentTimeMillis() < latestStartDate;
		}

		public ListViewAnimationHelper<T> getAnimationHelper() {
			return animationHelper;
		}

		public T getObject() {
			return object;
		}
	}

	/**
	 * Wraps the object in an item that stays available until maxDelay milliseconds from now.
	 */
	public AnimationItem<T> getAnimationItem(T object, int maxDelay) {
		AnimationItem<T> aItem = new AnimationItem<T>();
		// Widened to long before the add, so the sum is done in long arithmetic.
		aItem.latestStartDate = System.currentTimeMillis() + (long) maxDelay;
		aItem.object = object;
		aItem.animationHelper = this;
		return aItem;
	}

	/**
	 * Runs once the animation chain has finished.
	 */
	public interface AnimationEndedCallback {
		public void AnimationEnded();
	}
}
