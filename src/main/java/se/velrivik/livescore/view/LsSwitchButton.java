/*
 * Wraps a SwitchCompat in a settings row with an icon and text read from the LargeCell attributes.
 * A click anywhere on the row flips the switch when the row is enabled. The checked state and the
 * change listener both pass straight through to the inner switch.
 */
package se.velrivik.livescore.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import androidx.appcompat.widget.SwitchCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import se.velrivik.livescore.R;

public class LsSwitchButton extends FrameLayout implements View.OnClickListener {

	/**
	 * Holds the only checked state; the row keeps no copy of its own.
	 */
	private SwitchCompat button;

	public LsSwitchButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	public LsSwitchButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public LsSwitchButton(Context context) {
		super(context);
		init(context, null);
	}

	private void init(Context context, AttributeSet attrs) {
		// Inflating with this as root returns this view itself, so the click listener covers the
		// whole row, not only the switch.
		View inflate = inflate(getContext(), R.layout.switch_button_settings, this);
		inflate.setOnClickListener(this);
		button = (SwitchCompat) inflate.findViewById(R.id.button);
		// read attribute values (index 1: text, index 0: icon)
		if(attrs != null) {
			// The attributes are taken from the LargeCell styleable by index, the same layout the
			// side-menu cell uses.
			TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.LargeCell);
			setText(a.getString(1));
			setIcon(a.getDrawable(0));
			a.recycle();
		}
	}

	private void setIcon(Drawable icon) {
		((ImageView) findViewById(R.id.icon)).setImageDrawable(icon);
	}

	private void setText(CharSequence text) {
		((TextView) findViewById(R.id.text)).setText(text);
	}

	@Override
	public void onClick(View view) {
		// A disabled row ignores clicks, but setChecked and toggle still change the switch.
		if(isEnabled()) {
			toggleChecked();
		}
	}

	private void toggleChecked() {
		// The new state is the inverse of the inner switch's current one. Going through setChecked
		// makes a registered change listener fire on every toggle.
		setChecked(!button.isChecked());
	}

	public void setChecked(boolean checked) {
		button.setChecked(checked);
	}

	public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener checkedChangeListener) {
		button.setOnCheckedChangeListener(checkedChangeListener);
	}

	/** Sets the switch; without animation it stands at once in its new place. */
	public void setCheckedState(boolean checked, boolean animate) {
		setChecked(checked);
		if (!animate) {
			// This snaps the thumb drawables to their final state, skipping the transition that
			// setChecked would otherwise show.
			button.jumpDrawablesToCurrentState();
		}
	}

	public void toggle() {
		toggleChecked();
	}
}
