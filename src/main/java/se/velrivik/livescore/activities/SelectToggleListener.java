package se.velrivik.livescore.activities;

import android.view.View;

import java.util.function.Consumer;

/** The tablet day list's toggle buttons: a tap flips the button's selected state and hands the new state on. */
class SelectToggleListener implements View.OnClickListener {

	private final Consumer<Boolean> action;

	SelectToggleListener(Consumer<Boolean> action) {
		this.action = action;
	}

	@Override
	public void onClick(View v) {
		boolean selected = !v.isSelected();
		v.setSelected(selected);
		action.accept(selected);
	}
}
