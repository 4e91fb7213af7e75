/*
 * Inflates a question panel with a description text and two answer buttons, like and dislike, for
 * which the caller sets listeners, labels and text colors. When built from XML, the description
 * comes from the first attribute of the ApprovalDialog styleable.
 */
package se.velrivik.livescore.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import se.velrivik.livescore.R;

public class ApprovalDialogYesNo extends FrameLayout {

	public ApprovalDialogYesNo(Context context) {
		super(context);

		init(context, null);
	}

	public ApprovalDialogYesNo(Context context, AttributeSet attrs) {
		super(context, attrs);

		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		// Inflation must come first because setText looks up desc_text in this layout.
		inflate(getContext(), R.layout.approval_dialog_yes_no, this);

		if (null != attrs) {
			final TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.ApprovalDialog);

			// Index 0 is the first attribute declared in the ApprovalDialog styleable.
			setText(attributes.getString(0));

			// Returns the TypedArray for reuse; it must not be read after this.
			attributes.recycle();
		}
	}

	public void setText(CharSequence chars) {
		final TextView label = (TextView) findViewById(R.id.desc_text);
		label.setText(chars);
	}

	public void setOnYesClickListener(View.OnClickListener listener) {
		findViewById(R.id.like_button).setOnClickListener(listener);
	}

	public void setOnNoClickListener(View.OnClickListener listener) {
		findViewById(R.id.dislike_button).setOnClickListener(listener);
	}

	/**
	 * Sets label, color and listener of the like button in one call; the listener replaces any set
	 * by setOnYesClickListener.
	 */
	public void setYesButton(String text, View.OnClickListener listener, @ColorInt final int themeColor) {
		((TextView)findViewById(R.id.like_button)).setText(text);
		((TextView)findViewById(R.id.like_button)).setTextColor(themeColor);
		findViewById(R.id.like_button).setOnClickListener(listener);
	}

	/**
	 * The same for the dislike button, replacing any listener from setOnNoClickListener.
	 */
	public void setNoButton(String text, View.OnClickListener listener, @ColorInt final int themeColor) {
		((TextView)findViewById(R.id.dislike_button)).setText(text);
		((TextView)findViewById(R.id.dislike_button)).setTextColor(themeColor);
		findViewById(R.id.dislike_button).setOnClickListener(listener);
	}

	/**
	 * Takes a string resource id; the CharSequence overload takes literal text.
	 */
	public void setText(int id) {
		final TextView label = (TextView) findViewById(R.id.desc_text);
		label.setText(id);
	}
}
