/*
 * Builds a side-menu row from an inflated layout holding an icon, a main text, and an optional
 * subtext and right-hand text. XML attributes can preset the icon and text, and public setters
 * change each child later by looking it up by id.
 */
package se.velrivik.livescore.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import se.velrivik.livescore.R;

public class LargeCellSideMenu extends LinearLayout {

	public LargeCellSideMenu(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	public LargeCellSideMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public LargeCellSideMenu(Context context) {
		super(context);
		init(context, null);
	}

	private void init(Context context, AttributeSet attrs) {
		// Inflating must come first, because every setter below finds its child by id inside the
		// inflated layout.
		inflate(getContext(), R.layout.cell_large_side_menu, this);
		// read attribute values (index 1: text, index 0: icon)
		if(attrs != null) {
			// The LargeCell styleable is read by position, so reordering its attributes would swap
			// which value lands in the text and which in the icon.
			TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.LargeCell);
			setText(a.getString(1));
			setIcon(a.getDrawable(0));
			// The TypedArray goes back to the shared pool here and must not be read after this
			// call.
			a.recycle();
		}
	}

	private void setIcon(Drawable icon) {
		((ImageView) findViewById(R.id.icon)).setImageDrawable(icon);
	}

	private void setText(CharSequence text) {
		((TextView) findViewById(R.id.text)).setText(text);
	}
	
	public void setImageResource(int resId) {
		((ImageView) findViewById(R.id.icon)).setImageResource(resId);
	}
	
	public void setText(int resId) {
		((TextView) findViewById(R.id.text)).setText(resId);
	}
	
	/**
	 * The subtext starts out hidden and is shown on the first call. Nothing in this class hides it
	 * again, so even an empty string keeps it visible.
	 */
	public void setSubText(String subText) {
		((TextView) findViewById(R.id.subtext)).setVisibility(View.VISIBLE);
		((TextView) findViewById(R.id.subtext)).setText(subText);
	}
	
	/**
	 * Works like setSubText: the right text is shown once set and stays shown.
	 */
	public void setRightText(String rightText) {
		((TextView) findViewById(R.id.righttext)).setVisibility(View.VISIBLE);
		((TextView) findViewById(R.id.righttext)).setText(rightText);
	}
	
	public void setRightTextColor(int color) {
		((TextView) findViewById(R.id.righttext)).setTextColor(color);
	}
	
	public void setSubTextColor(int color) {
		((TextView) findViewById(R.id.subtext)).setTextColor(color);
	}
}
