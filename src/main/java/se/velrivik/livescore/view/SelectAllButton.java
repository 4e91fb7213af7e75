/*
 * Button that switches between select-all and deselect-all. The caller passes in whether
 * everything is already selected, and the label and background color follow from that flag.
 */
package se.velrivik.livescore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import se.velrivik.livescore.R;

public class SelectAllButton extends LinearLayout {

	protected TextView selectAll;
	protected View bgView;
	
	public SelectAllButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public SelectAllButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public SelectAllButton(Context context) {
		super(context);
		init(context);
	}

	/**
	 * Both children are looked up once here, so setAllSelected can use the fields without
	 * searching again.
	 */
	private void init(Context context) {
		View.inflate(context, R.layout.select_all_button, this);
		selectAll = (TextView) findViewById(R.id.select_all);
		bgView = findViewById(R.id.select_all_bg);
	}
	
	/**
	 * When everything is selected, the button offers to deselect, shown in the negative color.
	 * Otherwise it offers to select, shown in the interactive color.
	 */
	public void setAllSelected(boolean allTournamentsChecked) {
		if(allTournamentsChecked) {
			selectAll.setText(R.string.deselectAll);
			bgView.setBackgroundColor(getResources().getColor(R.color.negative));
		}
		else {
			selectAll.setText(R.string.selectAll);
			bgView.setBackgroundColor(getResources().getColor(R.color.interactive_main));
		}
	}
}
