/*
 * Shows a vertical list of tournament rows or team rows inside a scroll view and lets the user
 * reorder them, move checked rows to the top or bottom, or remove checked rows. A single
 * DragHandler serves as the touch listener for the scroll view and every drag handle, and as the
 * click listener for every row. Dragging a row lifts it into a floating container over the list
 * and leaves a blank placeholder in its place. Each reorder is synced back into the holder lists
 * by reArrangeData. The item_list and relative_container children must be inflated before
 * setTournaments or setTeams is called, because both use them.
 */
package se.velrivik.livescore.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import se.velrivik.livescore.R;
import se.velrivik.livescore.bitmaps.Flags;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.remote.Category;
import se.velrivik.livescore.model.remote.Team;
import se.velrivik.livescore.model.remote.UniqueTournament;

/**
 * Scrollable list of tournament or team rows that can be reordered by dragging a handle, moved to
 * the top or bottom in checked groups, or removed when checked.
 */
// The older flag loader's Flags.INSTANCE.setFlag(context, parent, category, id, callback, big), whose callback put the
// flag into the row's icon, is the built Flags.loadFlag into that icon; Team.getDisplayName is getNameWithDescription.
public class ItemPriorityView extends ScrollView {
	
	/**
	 * Floating, half-transparent wrapper that holds the lifted row; non-null only while a drag is
	 * in progress.
	 */
	private FrameLayout draggingContainer = null;
	private LinearLayout itemContainer;
	private RelativeLayout relativeContainer;
	/**
	 * The row being dragged. A drag is active only while both this and draggingContainer are
	 * non-null.
	 */
	private View draggingView = null;
	/**
	 * Blank view that keeps the dragged row's slot in itemContainer. It has no tag, so
	 * reArrangeData stores a null holder for it, and the getters skip it.
	 */
	private View dropReplacement = null;
	private int draggingViewHeight = 0;
	/**
	 * Screen y of the window's decor view. It is subtracted from raw touch y so touches share
	 * coordinates with getGlobalVisibleRect.
	 */
	private int topMargin = 0;
	/**
	 * Holders in on-screen order. Only one of tournaments or teams is expected to be non-empty,
	 * and tournaments wins when methods choose between them.
	 */
	private List<ViewTournamentHolder> tournaments = new ArrayList<ViewTournamentHolder>();
	private List<ViewTeamHolder> teams = new ArrayList<ViewTeamHolder>();
	/**
	 * Removed items are kept here until a getRemoved call drains them.
	 */
	private Collection<ViewTournamentHolder> removedTournaments = new ArrayList<ViewTournamentHolder>();
	private Collection<ViewTeamHolder> removedTeams = new ArrayList<ViewTeamHolder>();
	private CompoundButton.OnCheckedChangeListener checkedListener;
	private boolean draggingEnabled = true;
	private DragHandler dragHandler = new DragHandler();
	private volatile boolean attachedToWindow = false;
	/**
	 * Tournament rows created before attachment, whose flags load later in onAttachedToWindow.
	 */
	private Collection<ViewTournamentHolder> holdersToInitiateFlagsOn = new ArrayList<ViewTournamentHolder>();
	
	public ItemPriorityView(Context context) {
		super(context);
		init();
	}

	public ItemPriorityView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ItemPriorityView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private static class ViewItemHolder {
		View view;
	}
	
	private static class ViewTournamentHolder extends ViewItemHolder {
		UniqueTournament tournament;
	}
	
	private static class ViewTeamHolder extends ViewItemHolder {
		Team team;
	}
			
	private enum ScrollDirection {
		UP, DOWN
	};
	
	/**
	 * Routes touches from the scroll view and the drag handles, plus row clicks, into the drag,
	 * auto-scroll and checkbox logic.
	 */
	private class DragHandler implements OnTouchListener, OnClickListener {

		/**
		 * Written on the UI thread and polled by scrollThread. Setting it to null is what stops
		 * the scroll loop.
		 */
		ScrollDirection scrollDirection = null;
		volatile Thread scrollThread = null;
		/**
		 * Last touch positions, reused by the scroll loop to re-run handleDrag after each step.
		 */
		private int lastY = 0;
		private int lastRawY = 0;
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			boolean consumed = false;
			final int action = event.getAction();
			// Returning false here lets the ScrollView handle the event itself.
			if (!draggingEnabled) {
				// allow scroll view to scroll normally
			} else if (draggingView != null && draggingContainer != null) {
				// Example: raw y 900 with the decor view at screen y 60 gives 840, which is
				// comparable with the visible rects below.
				final int rawY = (int) event.getRawY() - topMargin;
				lastRawY = rawY;
				final int y = (int) event.getY();
				lastY = y;
				// Moves that reach the handle ImageView directly are ignored; moves that arrive
				// through the scroll view, which onInterceptTouchEvent routes here during a drag,
				// drive the drag.
				if (action == MotionEvent.ACTION_MOVE && !(v instanceof ImageView)) {
					Rect scrollViewRect = new Rect();
					if (getGlobalVisibleRect(scrollViewRect)) {
						final int scrollY = ItemPriorityView.this.getScrollY();
						final int maxScrollY = getChildAt(0).getHeight();
						// The auto-scroll zones are one row height tall at each visible edge.
						// Example: row height 80 and visible top 200 means a finger at rawY 200 to
						// 280 scrolls up, but only if scrollY is above 0.
						if (scrollY > 0 && rawY >= scrollViewRect.top && rawY <= scrollViewRect.top + draggingViewHeight) {
							scrollDirection = ScrollDirection.UP;
							startScroll();
							return true;
						} else if (scrollY < maxScrollY && rawY <= scrollViewRect.bottom && rawY >= scrollViewRect.bottom - draggingViewHeight) {
							scrollDirection = ScrollDirection.DOWN;
							startScroll();
							return true;
						} else {
							scrollDirection = null;
						}
					}
					// Reached when the finger is outside both edge zones. The floating row follows
					// the finger and the placeholder may move.
					handleDrag(y, rawY);
				} else if (action == MotionEvent.ACTION_UP || (action == MotionEvent.ACTION_CANCEL && !(v instanceof ImageView))) {
					finishDrop();
					scrollDirection = null;
				}
				consumed = true;
			} else if (action == MotionEvent.ACTION_DOWN && v instanceof ImageView) {
				initiateDrag((View) v.getParent().getParent());
				consumed = true;
			}
			return consumed;
		}

		/**
		 * Starts at most one background loop. Every 100 ms it posts a one-row scroll to the UI
		 * thread and re-runs handleDrag, until scrollDirection is null or the thread is
		 * interrupted.
		 */
		private void startScroll() {
			if (scrollThread == null) {
				scrollThread = new Thread(new Runnable() {
					@Override
					public void run() {
						try {
							while (true) {
								// The field is read once per pass, so one pass uses a single
								// direction even if the UI thread changes it.
								ScrollDirection direction = scrollDirection;
								if (direction == null) {
									break;
								}
								try {
									if (direction == ScrollDirection.UP) {
										ItemPriorityView.this.post(new Runnable() {
											@Override
											public void run() {
												ItemPriorityView.this.scrollTo(0, Math.max(0, ItemPriorityView.this.getScrollY() - draggingViewHeight));
												handleDrag(lastY, lastRawY);
											}
										});
									} else {
										ItemPriorityView.this.post(new Runnable() {
											@Override
											public void run() {
												ItemPriorityView.this.scrollTo(0, Math.max(0, ItemPriorityView.this.getScrollY() + draggingViewHeight));
												handleDrag(lastY, lastRawY);
											}
										});
									}
									Thread.sleep(100);
								} catch (InterruptedException e) {
									break;
								}
							}
						} finally {
							// Clearing the field in finally lets a later startScroll create a new
							// thread.
							scrollThread = null;
						}
					}
				});
				scrollThread.start();
			}
		}

		/**
		 * Puts the dragged row back into itemContainer at the placeholder's index, tears down the
		 * floating container and placeholder, then resyncs the holders. The index is read before
		 * the placeholder is removed, so the row takes exactly its slot.
		 */
		protected void finishDrop() {
			final int index = getTournamentViewIndex(dropReplacement);
			draggingContainer.removeView(draggingView);
			relativeContainer.removeView(draggingContainer);
			itemContainer.removeView(dropReplacement);
			itemContainer.addView(draggingView, index);
			draggingView = null;
			dropReplacement = null;
			draggingContainer = null;
			reArrangeData();
		}

		/**
		 * Moves the floating row to the finger, then finds the first visible list child whose
		 * vertical span contains rawY. If that child is not the placeholder, the placeholder is
		 * moved to that index, so the rows in between shift by one.
		 */
		private void handleDrag(final int y, final int rawY) {
			positionDraggingContainer(y);
			Rect rect = new Rect();
			for (int i = 0; i < itemContainer.getChildCount(); i++) {
				View v = itemContainer.getChildAt(i);
				if (v.getGlobalVisibleRect(rect)) {
					if (rawY >= rect.top && rawY <= rect.bottom) {
						if (dropReplacement != null && v != dropReplacement && i > -1) {
							itemContainer.removeView(dropReplacement);
							itemContainer.addView(dropReplacement, i);
							reArrangeData();
						}
						break;
					}
				}
			}
		}

		/**
		 * Centers the floating row on y in content coordinates. Example: y 300, height 80, scrollY
		 * 500 gives a top margin of 300 - 40 + 500 = 760.
		 */
		private void positionDraggingContainer(int y) {
			if (draggingContainer != null) {
				final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) draggingContainer.getLayoutParams();
				params.setMargins(0, y - params.height / 2 + ItemPriorityView.this.getScrollY(), 0, 0);
				draggingContainer.setLayoutParams(params);
			}
		}

		/**
		 * Lifts row v. y is the row's vertical center relative to relativeContainer's visible top,
		 * and it stays -1 when either view is off screen, which skips the initial positioning.
		 */
		private void initiateDrag(View v) {
			int y = -1;
			Rect rect = new Rect();
			if (relativeContainer.getGlobalVisibleRect(rect)) {
				final int offsetY = rect.top;
				if (v.getGlobalVisibleRect(rect)) {
					y = (rect.top + rect.bottom) / 2 - offsetY;
				}
			}
			draggingView = v;
			// The hit rect gives the size used for both the placeholder and the floating
			// container.
			draggingView.getHitRect(rect);
			draggingViewHeight = rect.height();
			dropReplacement = createDropReplacement(rect);
			draggingContainer = createDraggingContainer(rect);
			if (y > -1) {
				positionDraggingContainer(y);
			}
		}

		/**
		 * Swaps the row for the placeholder at the same index, wraps the row in a FrameLayout
		 * sized like the row, and adds it to relativeContainer as an overlay. Must run after
		 * createDropReplacement, because it inserts dropReplacement.
		 */
		private FrameLayout createDraggingContainer(Rect rect) {
			final int index = getTournamentViewIndex(draggingView);
			itemContainer.removeView(draggingView);
			itemContainer.addView(dropReplacement, index);
			draggingContainer = new FrameLayout(getContext());
			draggingContainer.setLayoutParams(new RelativeLayout.LayoutParams(rect.width(), rect.height()));
			draggingContainer.addView(draggingView);
			relativeContainer.addView(draggingContainer);
			AlphaAnimation anim = new AlphaAnimation(1.f, .5f);
			anim.setDuration(100);
			// fillAfter keeps the container at half opacity for the rest of the drag instead of
			// snapping back to full.
			anim.setFillAfter(true);
			draggingContainer.startAnimation(anim);
			return draggingContainer;
		}

		private View createDropReplacement(Rect rect) {
			dropReplacement = new View(getContext());
			dropReplacement.setLayoutParams(new FrameLayout.LayoutParams(rect.width(), rect.height()));
		    dropReplacement.setBackgroundColor(0x00000000);
			return dropReplacement;
		}

		/**
		 * A tap during a drag drops the row where it is; otherwise a tap on a row toggles that
		 * row's checkbox, which fires checkedListener.
		 */
		@Override
		public void onClick(View v) {
			if (draggingView != null && draggingContainer != null) {
				// click on the dragging view
				finishDrop();
				scrollDirection = null;
			} else if (v.findViewById(R.id.checkbox) != null) {
				final CheckBox checkBox = (CheckBox) v.findViewById(R.id.checkbox);
				checkBox.toggle();
			}
		}
	}
	
	/**
	 * Linear search by identity; returns -1 when v is not a direct child.
	 */
	private int getTournamentViewIndex(View v) {
		for (int i = 0; i < itemContainer.getChildCount(); i++) {
			if (itemContainer.getChildAt(i) == v) {
				return i;
			}
		}
		return -1;
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		relativeContainer = (RelativeLayout) findViewById(R.id.relative_container);
		itemContainer = (LinearLayout) findViewById(R.id.item_list);
	}


	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		attachedToWindow = true;
		// Flags for rows built while detached load here. A tournament without a category passes
		// null, unlike createView, which passes a new Category.
		for (final ViewTournamentHolder holder : holdersToInitiateFlagsOn) {
			Category category = null;
			if (holder.tournament.getCategory() != null) {
				category = holder.tournament.getCategory();
			}
			Flags.loadFlag(getContext(), category, holder.tournament.getId(), true, (ImageView) holder.view.findViewById(R.id.icon));
		}
		// Cleared so that a later attach does not load the same flags again.
		holdersToInitiateFlagsOn.clear();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Runs on every measure, so topMargin follows window moves. It keeps its previous value
		// when the context is not an Activity or has no window.
		if (getContext() != null && getContext() instanceof Activity && ((Activity) getContext()).getWindow() != null && ((Activity) getContext()).getWindow().getDecorView() != null) {
			int[] coords = new int[2];
			((Activity) getContext()).getWindow().getDecorView().getLocationOnScreen(coords);
			topMargin = coords[1];
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		attachedToWindow = false;
	}

	private void init() {
		setOnTouchListener(dragHandler);
	}
	
	/**
	 * Rebuilds every row from scratch in iteration order; removed lists are not touched. Row
	 * backgrounds alternate starting with cell_alt_bg at index 0.
	 */
	public void setTournaments(final Collection<UniqueTournament> tournaments) {
		this.tournaments.clear();
		itemContainer.removeAllViews();
		for (UniqueTournament tournament : tournaments) {
			ViewTournamentHolder holder = new ViewTournamentHolder();
			holder.tournament = tournament;
			holder.view = createView(tournament, holder);
			itemContainer.addView(holder.view);
			this.tournaments.add(holder);
			applyAlternatingBackgrounds(holder.view);
		}
	}
	
	private void applyAlternatingBackgrounds (View view) {
		// Example: indices 0 and 2 get cell_alt_bg, index 1 gets cell_bg. If the view is not a
		// child, indexOf gives -1, and -1 % 2 is -1, so it gets cell_bg.
		if(itemContainer.indexOfChild(view) % 2 == 0) {
    		view.setBackgroundColor(getContext().getResources().getColor(R.color.cell_alt_bg));
    	} else {
    		view.setBackgroundColor(getContext().getResources().getColor(R.color.cell_bg));
    	}
	}
	
	public void setTeams(final Collection<Team> teams) {
		this.teams.clear();
		itemContainer.removeAllViews();
		for (Team team : teams) {
			addTeam(team);
		}
	}
	
	/**
	 * Appends one team row. Its position label is the 1-based slot it will take: with 2 rows
	 * present it shows "3".
	 */
	public void addTeam(final Team team) {
		ViewTeamHolder holder = new ViewTeamHolder();
		holder.team = team;
		holder.view = createView(team, holder, itemContainer.getChildCount() + 1);
		itemContainer.addView(holder.view);
		teams.add(holder);
		applyAlternatingBackgrounds(holder.view);
	}
	
	/**
	 * Builds a team row. The team image is set in a posted runnable so it runs after the row is
	 * laid out. The plain name set first is replaced by the name with description below.
	 */
	private View createView(final Team team, final ViewTeamHolder holder, int position) {
		final ViewGroup v = (ViewGroup) View.inflate(getContext(), R.layout.team_priority_item, null);
		v.setTag(holder);
		v.setOnClickListener(dragHandler);
		((TextView) v.findViewById(R.id.position)).setText(Integer.toString(position));
		((TextView) v.findViewById(R.id.text)).setText(team.getName());
		((CheckBox) v.findViewById(R.id.checkbox)).setOnCheckedChangeListener(checkedListener);
		final int flagWidth = getResources().getDimensionPixelSize(R.dimen.team_priority_flag_width);
		v.post(new Runnable() {
			@Override
			public void run() {
				Util.setTeamImage(getContext(), (ImageView) v.findViewById(R.id.icon), (ImageView) v.findViewById(R.id.shadow), v, team, flagWidth, team.isNational(), false);
			}
		});
		// The handle gets the drag listener only if dragging was enabled when the row was built;
		// setDraggable afterwards does not change existing rows.
		if (draggingEnabled) {
			v.findViewById(R.id.dragAndDrop).setOnTouchListener(dragHandler);
		} else {
			v.findViewById(R.id.dragAndDrop).setVisibility(View.GONE);
		}
		((TextView) v.findViewById(R.id.text)).setText(team.getNameWithDescription(getContext()));
		return v;
	}
	
	/**
	 * Builds a tournament row. When the view is attached, the flag loads now; otherwise the holder
	 * is queued for onAttachedToWindow.
	 */
	private View createView(final UniqueTournament tournament, final ViewTournamentHolder holder) {
		final View v = View.inflate(getContext(), R.layout.tournament_priority_item, null);
		v.setTag(holder);
		v.setOnClickListener(dragHandler);
		((CheckBox) v.findViewById(R.id.checkbox)).setOnCheckedChangeListener(checkedListener);
		if (draggingEnabled) {
			v.findViewById(R.id.dragAndDrop).setOnTouchListener(dragHandler);
		} else {
			v.findViewById(R.id.dragAndDrop).setVisibility(View.GONE);
		}
		((TextView) v.findViewById(R.id.text)).setText(tournament.getName());
	
		if (attachedToWindow) {
			Category category;
			if (tournament.getCategory()!= null) {
				category = tournament.getCategory();
			} else {
				category = new Category();
			}
			Flags.loadFlag(getContext(), category, tournament.getId(), true, (ImageView) v.findViewById(R.id.icon));
		} else {
			holdersToInitiateFlagsOn.add(holder);
		}
		return v;
	}
	
	/**
	 * Rebuilds the holder list from the current child order and refreshes backgrounds. Tournaments
	 * are handled if any exist, else teams; if both are empty, nothing happens. During a drag, the
	 * placeholder contributes a null holder.
	 */
	private void reArrangeData() {
		if (tournaments.size() > 0) {
			synchronized(tournaments) {
			tournaments.clear();
			for (int i = 0; i < itemContainer.getChildCount(); i++) {
				View view = itemContainer.getChildAt(i);
				tournaments.add((ViewTournamentHolder) view.getTag());
				applyAlternatingBackgrounds(view);
			}
			}
		}
		else if (teams.size() > 0) {
			synchronized(teams) {
			teams.clear();
			for (int i = 0; i < itemContainer.getChildCount(); i++) {
				View view = itemContainer.getChildAt(i);
				// Team rows are renumbered 1-based by their current index.
				if (view.findViewById(R.id.position) != null) {
					((TextView) view.findViewById(R.id.position)).setVisibility(View.VISIBLE);
					((TextView) view.findViewById(R.id.position)).setText(Integer.toString(i + 1));
				}
				// The dragged row sits outside itemContainer, so its stale number is hidden until
				// the drop renumbers it.
				if (draggingView != null && draggingView.findViewById(R.id.position) != null) {
					((TextView) draggingView.findViewById(R.id.position)).setVisibility(View.INVISIBLE);
				}
				teams.add((ViewTeamHolder) view.getTag());
				applyAlternatingBackgrounds(view);
			}
			}
		}
	}
	
	public List<UniqueTournament> getTournaments() {
		ArrayList<UniqueTournament> ret = new ArrayList<UniqueTournament>();
		for (ViewTournamentHolder holder : tournaments) {
			if (holder != null) {
				ret.add(holder.tournament);
			}
		}
		return ret;
	}
	
	/**
	 * Drains the removed tournaments: each is returned by one call only.
	 */
	public List<UniqueTournament> getRemovedTournaments() {
		ArrayList<UniqueTournament> ret = new ArrayList<UniqueTournament>();
		for (ViewTournamentHolder holder : removedTournaments) {
			if (holder != null) {
				ret.add(holder.tournament);
			}
		}
		removedTournaments.clear();
		return ret;
	}
	
	public List<Team> getTeams() {
		ArrayList<Team> ret = new ArrayList<Team>();
		for (ViewTeamHolder holder : teams) {
			if (holder != null) {
				ret.add(holder.team);
			}
		}
		return ret;
	}
	
	/**
	 * Drains the removed teams the same way.
	 */
	public List<Team> getRemovedTeams() {
		ArrayList<Team> ret = new ArrayList<Team>();
		for (ViewTeamHolder holder : removedTeams) {
			if (holder != null) {
				ret.add(holder.team);
			}
		}
		removedTeams.clear();
		return ret;
	}
	
	/**
	 * During a drag, MOVE and UP are always intercepted, so they reach this view's own touch
	 * listener rather than the rows. All other events use the ScrollView default.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean intercept = true;
		final int action = ev.getAction();
		if (draggingView != null && draggingContainer != null) {
			if (action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
				// intercept dragging
			} else {
				intercept = super.onInterceptTouchEvent(ev);
			}
		} else {
			intercept = super.onInterceptTouchEvent(ev);
		}
		return intercept;
	}
	
	public void moveToTop() {
		if (tournaments != null && tournaments.size() > 0) {
			moveCheckedTournaments(true);
		}
		else if (teams != null && teams.size() > 0) {
			moveCheckedTeams(true);
		}
	}
	
	public void moveToBottom() {
		if (tournaments != null && tournaments.size() > 0) {
			moveCheckedTournaments(false);
		}
		else if (teams != null && teams.size() > 0) {
			moveCheckedTeams(false);
		}
	}
	
	/**
	 * Moves every checked tournament row to one end, keeping their relative order. For the top,
	 * rows are collected bottom-up and each is inserted at 0. Example: checked rows 1 and 3 end as
	 * 1, 3 at the top. For the bottom, they are collected top-down and appended.
	 */
	private void moveCheckedTournaments(final boolean moveToTop) {
		synchronized(tournaments) {
			final List<View> itemViews = new ArrayList<View>();
			int i;
			if (moveToTop) {
			
			for (i = itemContainer.getChildCount() - 1; i >= 0; i--) {
				View view = itemContainer.getChildAt(i);
				if (view != null && view.findViewById(R.id.checkbox) != null && ((CheckBox) view.findViewById(R.id.checkbox)).isChecked()) {
					itemViews.add(view);
				}
			}
			}
			else {
				for (i = 0; i < itemContainer.getChildCount(); i++) {
				View view = itemContainer.getChildAt(i);
				if (view != null && view.findViewById(R.id.checkbox) != null && ((CheckBox) view.findViewById(R.id.checkbox)).isChecked()) {
					itemViews.add(view);
				}
				}
			}
		
			if (itemViews.size() > 0) {
				tournaments.clear();
				int index = 0;
				for (View view : itemViews) {
					itemContainer.removeView(view);
					if (moveToTop) {
						itemContainer.addView(view,0);
					}
					else {
						itemContainer.addView(view);
					}
					final ObjectAnimator animation;
					if (moveToTop) {
						// Animates from the old top to the row's final slot. For the top,
						// collected item index k of n lands at height*(n-1-k): with two rows, row
						// 3 (k=0) goes to h and row 1 goes to 0.
						animation = ObjectAnimator.ofFloat(view, "y", view.getTop(), 0 + view.getHeight() * (itemViews.size() - 1 - index));
					}
					else {
						// For the bottom, item k of n lands at containerHeight - height*(n-k), so
						// the last collected row ends flush with the bottom.
						animation = ObjectAnimator.ofFloat(view, "y", view.getTop(), itemContainer.getHeight() - view.getHeight() * (itemViews.size() - index));
					}
					animation.addListener(new Animator.AnimatorListener() {
						@Override
						public void onAnimationStart(Animator animation) {
						}
						@Override
						public void onAnimationRepeat(Animator animation) {
						}
						// Each moved row's animation ends by rebuilding the whole list from the
						// holders, which resets backgrounds and checkboxes.
						@Override
						public void onAnimationEnd(Animator animation) {
							List<UniqueTournament> addedTournaments = new ArrayList<UniqueTournament>();
							itemContainer.removeAllViews();
							for (ViewTournamentHolder th : tournaments) {
								if (th != null) {
									addedTournaments.add(th.tournament);
								}
							}
							setTournaments(addedTournaments);
						}
						@Override
						public void onAnimationCancel(Animator animation) {
						}
					});
					animation.setDuration(200);
					animation.start();
					((CheckBox) view.findViewById(R.id.checkbox)).setChecked(false);
					index++;
				}
				
				// The holder list is rebuilt here from the new child order, before any animation
				// ends.
				for (i = 0; i < itemContainer.getChildCount(); i++) {
					View view = itemContainer.getChildAt(i);
					tournaments.add((ViewTournamentHolder) view.getTag());
				}
			}
			reArrangeData();
		}
	}
	
	/**
	 * Same as moveCheckedTournaments but for team rows. The rebuild via setTeams also renumbers
	 * the position labels.
	 */
	private void moveCheckedTeams(final boolean moveToTop) {
		synchronized(teams) {
			final List<View> itemViews = new ArrayList<View>();
			int i;
			if (moveToTop) {
				for (i = itemContainer.getChildCount() - 1; i >= 0; i--) {
					View view = itemContainer.getChildAt(i);
					if (view != null && view.findViewById(R.id.checkbox) != null && ((CheckBox) view.findViewById(R.id.checkbox)).isChecked()) {
						itemViews.add(view);
					}
				}
			}
			else {
				for (i = 0; i < itemContainer.getChildCount(); i++) {
					View view = itemContainer.getChildAt(i);
					if (view != null && view.findViewById(R.id.checkbox) != null && ((CheckBox) view.findViewById(R.id.checkbox)).isChecked()) {
						itemViews.add(view);
					}
				}
			}
		
			if (itemViews.size() > 0) {
				teams.clear();
				int index = 0;
				for (View view : itemViews) {
					itemContainer.removeView(view);
					if (moveToTop) {
						itemContainer.addView(view,0);
					}
					else {
						itemContainer.addView(view);
					}
					final ObjectAnimator animation;
					if (moveToTop) {
						// Same target formula as the tournament case: item k of n moved to the top
						// lands n-1-k rows down.
						animation = ObjectAnimator.ofFloat(view, "y", view.getTop(), 0 + view.getHeight() * (itemViews.size() - 1 - index));
					}
					else {
						animation = ObjectAnimator.ofFloat(view, "y", view.getTop(), itemContainer.getHeight() - view.getHeight() * (itemViews.size() - index));
					}
					animation.addListener(new Animator.AnimatorListener() {
						@Override
						public void onAnimationStart(Animator animation) {
						}
						@Override
						public void onAnimationRepeat(Animator animation) {
						}
						@Override
						public void onAnimationEnd(Animator animation) {
							// render row numbers
							List<Team> addedTeams = new ArrayList<Team>();
							itemContainer.removeAllViews();
							for (ViewTeamHolder th : teams) {
								if (th != null) {
									addedTeams.add(th.team);
								}
							}
							setTeams(addedTeams);
						}
						@Override
						public void onAnimationCancel(Animator animation) {
						}
					});
					animation.setDuration(200);
					animation.start();
					((CheckBox) view.findViewById(R.id.checkbox)).setChecked(false);
					index++;
				}
				
				for (i = 0; i < itemContainer.getChildCount(); i++) {
					View view = itemContainer.getChildAt(i);
					teams.add((ViewTeamHolder) view.getTag());
				}
			}
			reArrangeData();
		}
	}
	
	/**
	 * Besides reporting whether any row is checked, it marks checked rows selected and unchecked
	 * rows unselected.
	 */
	public boolean hasChecked() {
		boolean hasChecked = false;
		for (int i = 0; i < itemContainer.getChildCount(); i++) {
			View view = itemContainer.getChildAt(i);
			if (view.findViewById(R.id.checkbox) != null && ((CheckBox) view.findViewById(R.id.checkbox)).isChecked()) {
				view.setSelected(true);
				hasChecked = true;
			}
			else {
				view.setSelected(false);
			}
		}
		return hasChecked;
	}
	
	public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener checkedListener){
		this.checkedListener = checkedListener;
	}
	
	/**
	 * Read only when rows are built and on each touch; with false, onTouch returns false and the
	 * scroll view scrolls normally.
	 */
	public void setDraggable(boolean draggable) {
		this.draggingEnabled = draggable;
	}
	
	/**
	 * Drops the holders of checked rows from the live lists, records them for the getRemoved
	 * calls, then slides each row left off screen over 200 ms.
	 */
	public void removeCheckedItems() {
		final List<View> itemViews = new ArrayList<View>();
		for (int i = 0; i < itemContainer.getChildCount(); i++) {
			View view = itemContainer.getChildAt(i);
			if (view != null && view.findViewById(R.id.checkbox) != null && ((CheckBox) view.findViewById(R.id.checkbox)).isChecked()) {
				itemViews.add(view);
				if (view.getTag() instanceof ViewTournamentHolder) {
					tournaments.remove((ViewTournamentHolder) view.getTag());
					removedTournaments.add((ViewTournamentHolder) view.getTag());
				}
				else if (view.getTag() instanceof ViewTeamHolder) {
					teams.remove((ViewTeamHolder) view.getTag());
					removedTeams.add((ViewTeamHolder) view.getTag());
				}
			}
		}	
		
		if (itemViews.size() > 0) {
			for (View view : itemViews) {
				// Slides from the row's left edge to minus its width, fully out of view to the
				// left.
				final ObjectAnimator animation = ObjectAnimator.ofFloat(view, "x", view.getLeft(), -view.getWidth());
				animation.addListener(new Animator.AnimatorListener() {
						@Override
						public void onAnimationStart(Animator animation) {
						}
						@Override
						public void onAnimationRepeat(Animator animation) {
						}
						@Override
						public void onAnimationEnd(Animator animation) {
							// When the slide ends, the list is rebuilt from the remaining holders,
							// tournaments first, then teams.
							if (tournaments.size() > 0) {
							List<UniqueTournament> addedTournaments = new ArrayList<UniqueTournament>();
							itemContainer.removeAllViews();
							for (ViewTournamentHolder th : tournaments) {
								if (th != null) {
									addedTournaments.add(th.tournament);
								}
							}
							setTournaments(addedTournaments);
							}
							else if (teams.size() > 0) {
								List<Team> addedTeams = new ArrayList<Team>();
								itemContainer.removeAllViews();
								for (ViewTeamHolder th : teams) {
									if (th != null) {
										addedTeams.add(th.team);
									}
								}
								setTeams(addedTeams);
							}
						}
						@Override
						public void onAnimationCancel(Animator animation) {
						}
					});
					animation.setDuration(200);
					animation.start();
					((CheckBox) view.findViewById(R.id.checkbox)).setChecked(false);
			}
		}
		
	}
}
