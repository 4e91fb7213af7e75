/*
 * A support SearchView whose search button is restyled as soon as it is constructed. A long press
 * shows the search label as a toast above the button once setActivity has supplied an activity.
 * The button is also sized to the theme's action bar size and given its own centered icon, tinted
 * with the interactive color.
 */
package se.velrivik.livescore.actionbar;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.SearchView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import se.velrivik.livescore.R;
import se.velrivik.livescore.misc.Util;

public class LiveScoreSearchView extends SearchView {
	private Activity activity;
	
	public LiveScoreSearchView(Context context) {
		super(context);
		init(context);
	}
	
	public LiveScoreSearchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	/**
	 * Runs from both constructors after super, so it looks up R.id.search_button inside the layout
	 * that SearchView has already inflated.
	 */
	private void init(Context context) {
		findViewById(R.id.search_button).setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				if (activity == null) {
					// With no activity set, returning false leaves the long click unhandled.
					return false;
				} else {
					Util.showToastAbove(activity, v, activity.getString(R.string.search));
					return true;
				}
			}
		});
		// The same params object is changed in place, and then set back on the view so the new
		// size is applied.
		ViewGroup.LayoutParams lp = findViewById(R.id.search_button).getLayoutParams();
			if(Build.VERSION.SDK_INT <= 10) {
		    lp.height = Util.getDimensionFromAttribute(getContext(), R.attr.actionBarSize);
		    lp.width = Util.getDimensionFromAttribute(getContext(), R.attr.actionBarSize);
			} else {
		    lp.height = Util.getDimensionFromAttribute(getContext(), R.attr.actionBarSize);
		    lp.width = Util.getDimensionFromAttribute(getContext(), R.attr.actionBarSize);
			}
		findViewById(R.id.search_button).setLayoutParams(lp);
		((ImageView)findViewById(R.id.search_button)).setImageResource(R.drawable.navigation_searchinput);
		((ImageView)findViewById(R.id.search_button)).setScaleType(ImageView.ScaleType.CENTER);
		((ImageView)findViewById(R.id.search_button)).setColorFilter(getContext().getResources().getColor(R.color.interactive_main));
	}
	
	public void setActivity(Activity activity) {
		this.activity = activity;
	}
}
