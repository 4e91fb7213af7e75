/*
 * Frame layout that inflates a card holding a text label and raises the card while it is pressed.
 * The label comes from the first styleable attribute or from the setters. Touch events switch the
 * card between two elevations read from dimension resources.
 */
package se.velrivik.livescore.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import se.velrivik.livescore.R;

public class RaisedButton extends FrameLayout {

	private int pressedElevation;
	private int defaultElevation;

	public RaisedButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		// Inflates into this frame, so the card and the label become its children; the lookups
		// below rely on this.
		inflate(context, R.layout.view_raised_button, this);
		pressedElevation = context.getResources().getDimensionPixelSize(R.dimen.raised_button_elevation_pressed);
		defaultElevation = context.getResources().getDimensionPixelSize(R.dimen.raised_button_elevation_default);
		// Even an empty listener makes the view clickable, so the frame consumes the whole gesture
		// and the release events still reach the elevation code.
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});

		if(attrs != null) {
			// Index 0 of this styleable is read as the label; if the attribute is absent,
			// getString returns null.
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.i2);
			setText(a.getString(0));
			a.recycle();
		}

	}

	private void setText(String text) {
		// The inflated layout must contain a TextView with com.appsflyer.R.id.text, or this lookup
		// fails.
		TextView tv = (TextView) findViewById(com.appsflyer.R.id.text);
		tv.setText(text);
	}


	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// DOWN raises the card and MOVE keeps it raised. UP, CANCEL and any other action drop it
		// back to the default elevation.
		if(event.getAction() == MotionEvent.ACTION_DOWN) {
			findViewById(R.id.card).setElevation(pressedElevation);
		} else if(event.getAction() != MotionEvent.ACTION_MOVE) {
			findViewById(R.id.card).setElevation(defaultElevation);
		}
		return super.onTouchEvent(event);
	}

	/**
	 * Colours the card rather than the frame, so the frame's own background stays as it is.
	 */
	@Override
	public void setBackgroundColor(int color) {
		((CardView) findViewById(R.id.card)).setCardBackgroundColor(color);
	}

	public void setTextColor(int color) {
		((TextView) findViewById(com.appsflyer.R.id.text)).setTextColor(color);
	}
}
