/*
 * Vertical linear layout that tints the icon-id image inside each child with a shared colour. The
 * colour is applied to children already present when it is set, and to children added later
 * through addView(View).
 */
package se.velrivik.livescore.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import se.velrivik.livescore.misc.ForzaLogger;

public class FollowCardContainer extends LinearLayout {

	/**
	 * While this is 0, children added afterwards get no colour filter.
	 */
	private int iconColor;

	public FollowCardContainer(Context context) {
		super(context);
		setOrientation(LinearLayout.VERTICAL);
		setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

	}

	@Override
	public void addView(View child) {
		super.addView(child);
		// Only this single-argument overload tints; other addView overloads skip it. A view with
		// that id that is not an ImageView fails the cast.
		ImageView icon = (ImageView) child.findViewById(com.appsflyer.R.id.icon);

		if(icon != null) {
			if(iconColor != 0) {
				icon.setColorFilter(iconColor);
			}
		}

	}

	public void setIconColor(int color) {

		this.iconColor = color;
		ForzaLogger.logDebugWithTag("setcontentcolor", Integer.toHexString(color) + " "+getChildCount());

		// Recolours existing children. Unlike addView, this applies the colour even when it is 0.
		for(int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			ImageView icon = (ImageView) child.findViewById(com.appsflyer.R.id.icon);

			if(icon != null) {
				icon.setColorFilter(color);
			}
		}

	}
}
