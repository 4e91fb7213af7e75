package se.velrivik.livescore.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

import se.velrivik.livescore.misc.Util;

/**
 * Replaces long text with a shorter name when the layout shows it ellipsized.
 * A given replacement is used once the text is ellipsized; otherwise a shortened
 * player name is derived from the ellipsis count.
 */

public class LsTextView extends TextView {

	private String replacement, original;
	private boolean shortenIfNecessary = false;

	@Override
	protected void onDraw(final Canvas canvas) {
		// Nothing is replaced until shortenIfNecessary or replaceIfNecessary has been called.
		if(shortenIfNecessary) {
			// The layout is null before the first layout pass. Until then the text is drawn as is.
			if (getLayout() != null) {
				if (replacement != null) {

					// A given replacement waits until the first line is ellipsized. Null text,
					// text already equal to it, or an empty replacement take the else branch.
					if(getText() != null && !getText().equals(replacement) && replacement.length() > 0) {
						final int ellipsisCount = getLayout().getEllipsisCount(0);
						if(ellipsisCount > 0) {
							setText(replacement);
						}
					}
					else {
						// Otherwise just set the replacement, i.e. the short name.
						setText(replacement);
					}
				} else {
					final int ellipsisCount = getLayout().getEllipsisCount(0);
					if (ellipsisCount > 0) {
						// The derived short name is stored as the replacement, so later draws take
						// the branch above. The full text stays in original.
						replacement = Util.getPlayerNameForEllipsisCount(getText().toString(), ellipsisCount);
						setOriginal(getText().toString());
						setText(replacement);
					}
				}
			}
		}

		super.onDraw(canvas);
	}

	public void shortenIfNecessary() {
		this.shortenIfNecessary = true;
	}

	public LsTextView(Context context) {
		super(context);
	}

	public LsTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LsTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void replaceIfNecessary(String replacement) {
		this.shortenIfNecessary = true;
		this.replacement = replacement;

		this.invalidate();
	}

	public String getReplacement() {
		return replacement;
	}

	public String getOriginal() {
		return original;
	}

	public void setOriginal(String original) {
		this.original = original;
	}
}
