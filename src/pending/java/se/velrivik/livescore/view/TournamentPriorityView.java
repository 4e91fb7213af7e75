/*
 * A scroll view that lists tournaments as checkbox rows the user can reorder, and reports the
 * resulting order. Each row view carries its TournamentRow as its tag. After any reordering,
 * tournamentRows is rebuilt from the child order of the rows container, so the view order is what
 * counts. Flags are set only while the view is attached; rows created earlier wait in pendingRows
 * until onAttachedToWindow. One RowTouchListener serves the scroll view, each row and each drag
 * handle, and onInterceptTouchEvent routes drag gestures to it.
 */
package se.velrivik.livescore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import se.velrivik.livescore.R;
import se.velrivik.livescore.misc.Flags;
import se.velrivik.livescore.model.remote.Category;
import se.velrivik.livescore.model.remote.UniqueTournament;

public class TournamentPriorityView extends ScrollView {

	/**
	 * Both this and dragSource must be non-null for onInterceptTouchEvent to treat a gesture as a
	 * drag.
	 */
	FrameLayout dragOverlay = null; 
	
	View dragSource = null;
	
	RelativeLayout container;
	
	LinearLayout rowsContainer;
	
	View dropTarget = null;
	
	int dragPosition = 0;
	
	/**
	 * Tournament rows in display order; moveCheckedRows and syncRowsFromViews lock on this list
	 * while rebuilding it.
	 */
	List<TournamentRow> tournamentRows = new ArrayList<TournamentRow>();
	
	private CompoundButton.OnCheckedChangeListener checkedListener;
	
	private RowTouchListener rowTouchListener = new RowTouchListener(this);

	/**
	 * Decides in createRow whether flags are set now or deferred to onAttachedToWindow.
	 */
	private volatile boolean attached = false;
	
	// Rows whose flags are loaded once the view is attached
	private Collection<TournamentRow> pendingRows = new ArrayList<TournamentRow>();
	
	private int indexOfChild(View v) {
		for (int i = 0; i < rowsContainer.getChildCount(); i++) {
			if (rowsContainer.getChildAt(i) == v) {
				return i;
			}
		}
		
		return -1;
	}
	
	/**
	 * Each constructor installs the touch listener after super returns, by which point the
	 * rowTouchListener field initializer has run.
	 */
	public TournamentPriorityView(Context context) {
		super(context);
		setupTouchListener();
	}

	public TournamentPriorityView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupTouchListener();
	}

	public TournamentPriorityView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setupTouchListener();
	}
	
	@Override
	protected void onFinishInflate() {
		// Both containers come from the inflated layout, so setTournaments and the row methods
		// need inflation to have finished.
		super.onFinishInflate();
		container = (RelativeLayout) findViewById(R.id.relative_container);
		rowsContainer = (LinearLayout) findViewById(R.id.tournaments_container);		
	}
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		attached = true;
		// A missing category is passed as null here.
		for (TournamentRow row : pendingRows) {
			Category cat = null;
			
			if (row.tournament.getCategory() != null) {
				cat = row.tournament.getCategory(); 
			}
			
			Flags.INSTANCE.setFlag(getContext(), this, cat, row.tournament.getId(), new RowCheckListener(this, row), true);
		}
		// Cleared so each pending row gets its flag only once.
		pendingRows.clear();
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		attached = false;
	}
	
	private void setupTouchListener() {		
		setOnTouchListener(rowTouchListener);
	}
	
	public void setTournaments(Collection<UniqueTournament> tournaments) {
		
		// Rows are added in the collection's iteration order.
		tournamentRows.clear();
		
		for (UniqueTournament tournament : tournaments) {
			TournamentRow row = new TournamentRow();
			row.tournament = tournament;					
			row.view = createRow(tournament, row);
			rowsContainer.addView(row.view);
			tournamentRows.add(row);
		}
	}

	private View createRow(UniqueTournament tournament, TournamentRow row) {

		View view = View.inflate(getContext(), R.layout.settings_tournament_priority_item, null);
		
		// The tag links the view back to its row; syncRowsFromViews and moveCheckedRows read it to
		// rebuild tournamentRows.
		view.setTag(row);
		view.setOnClickListener(rowTouchListener);
		
		CheckBox checkbox = (CheckBox) view.findViewById(R.id.checkbox);
		
		// Takes the listener held at this moment, so setOnCheckedChangeListener must come before
		// setTournaments to reach these rows.
		checkbox.setOnCheckedChangeListener(checkedListener);
		
		view.findViewById(R.id.dragAndDrop).setOnTouchListener(rowTouchListener);
		
		((TextView) view.findViewById(R.id.text)).setText(tournament.getName());
				
		if (attached) {
			// A missing category is replaced with an empty Category.
			Category cat = tournament.getCategory() != null ? tournament.getCategory() : new Category();
	
			Flags.INSTANCE.setFlag(getContext(), this, cat, tournament.getId(), new RowAttachListener(this, view), true);
		} else {
			pendingRows.add(row);
		}
		
		return view;
	}

	/**
	 * Rebuilds tournamentRows from the current child order; a child without a TournamentRow tag
	 * adds null, which getTournaments skips.
	 */
	final void syncRowsFromViews() {
		synchronized (tournamentRows) {
			tournamentRows.clear();
			
			for (int i = 0; i < rowsContainer.getChildCount(); i++) {
				View v = rowsContainer.getChildAt(i);
				tournamentRows.add((TournamentRow) v.getTag());
			}
		}
	}
	
	/**
	 * Returns a new list in display order as of the last rebuild.
	 */
	public List<UniqueTournament> getTournaments() {
		ArrayList<UniqueTournament> list = new ArrayList<UniqueTournament>();
		
		for (TournamentRow row : tournamentRows) {
			if (row != null) {
				list.add(row.tournament);
			}
		}
		
		return list;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean result = false;
		int action = ev.getAction();
		// While dragging, move and up events are kept from the scroll handling
		if (dragSource != null && dragOverlay != null) {
		    // Down and other actions still reach ScrollView. Returning true for move and up sends
		    // those events to this view's own touch handling, where rowTouchListener sees them
		    // first.
		    if (action != MotionEvent.ACTION_MOVE && action != MotionEvent.ACTION_UP) {
		        result = super.onInterceptTouchEvent(ev);
		    } else {
		    	result = true;
		    }
		} else {
			result = super.onInterceptTouchEvent(ev);
		}

		return result;
	}
	
	public void moveCheckedToTop() {
		moveCheckedRows(true);
	}
	
	public void moveCheckedToBottom() {
		moveCheckedRows(false);
	}
	
	private void moveCheckedRows(final boolean toTop) {
		synchronized (tournamentRows) {
			List<View> checkedItems = new ArrayList<View>();

			if (toTop) {
				// Collecting from the bottom up and inserting each row at index 0 keeps the
				// checked rows' relative order: checked rows 1, 3 and 5 are taken as 5, 3, 1 and
				// end up as 1, 3, 5 at the top.
				for (int i = rowsContainer.getChildCount() - 1; i >= 0; i--) {
					View v = rowsContainer.getChildAt(i);
					if (v != null && v.findViewById(R.id.checkbox) != null && ((CheckBox)v.findViewById(R.id.checkbox)).isChecked()) {
						checkedItems.add(v);
					}
				}
			} else {
				// Collected top down and appended, so the same rows end up as 1, 3, 5 at the
				// bottom.
				for (int i = 0; i < rowsContainer.getChildCount(); i++) {
					View v = rowsContainer.getChildAt(i);
					if (v != null && v.findViewById(R.id.checkbox) != null && ((CheckBox)v.findViewById(R.id.checkbox)).isChecked()) {
						checkedItems.add(v);
					}
				}				
			}
			
			if (checkedItems.size() > 0) {
				tournamentRows.clear();
				
				int pos = 0;
				
				for (View v : checkedItems) {
					rowsContainer.removeView(v);
					if (toTop) {
						rowsContainer.addView(v, 0);
					} else {
						rowsContainer.addView(v);
					}
										
					com.nineoldandroids.a.i animator;
					
					if (toTop) {
						// The second value is the row's final slot. With three rows of height h,
						// row 5 (pos 0) goes to 2h, row 3 to h and row 1 to 0.
						animator = com.nineoldandroids.a.i.a(v, "y", new float[]{v.getTop(), (0 + (v.getHeight() * (checkedItems.size() - 1 -pos)))});
					} else {
						// With container height H and three rows of height h, row 1 goes to H -
						// 3h, row 3 to H - 2h and row 5 to H - h.
						animator = com.nineoldandroids.a.i.a(v, "y", new float[]{v.getTop(), rowsContainer.getHeight() - (v.getHeight() * (checkedItems.size() - pos))});
					}
					
					animator.a(new AnimationEndListener(this));
					
					animator.a(200L);
					animator.a();
					
					((CheckBox)v.findViewById(R.id.checkbox)).setChecked(false);
					
					// Each moved row was unchecked just above, which fires that row's checked
					// listener.
					pos += 1;
				}
				
				// tournamentRows was cleared before the moves and is refilled here from the new
				// child order; when nothing is checked, it is left untouched.
				for (int i = 0; i < rowsContainer.getChildCount(); i++) {
					View v = rowsContainer.getChildAt(i);
					tournamentRows.add((TournamentRow) v.getTag());
				}
			}	
		}
	}
	
	/**
	 * Rows without a checkbox count as unchecked.
	 */
	public boolean hasCheckedRow() {
		for (int i = 0; i < rowsContainer.getChildCount(); i++) {
			View v = rowsContainer.getChildAt(i);
			if (v.findViewById(R.id.checkbox) != null && ((CheckBox)v.findViewById(R.id.checkbox)).isChecked()) {
				return true;
			}
		}
		
		return false;
	}

	/**
	 * Affects only rows created after this call.
	 */
	public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener checkedListener) {
		this.checkedListener = checkedListener;
	}
}
