/*
 * Frame that shows an icon, set from the first LargeCell attribute or from a resource id. On top
 * of it sits an indicator child whose visibility marks whether a notification is active.
 */
package se.velrivik.livescore.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import se.velrivik.livescore.R;

public class NotificationActiveIcon extends FrameLayout {

	public NotificationActiveIcon(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	public NotificationActiveIcon(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public NotificationActiveIcon(Context context) {
		super(context);
		init(context, null);
	}

	/**
	 * The layout must be inflated before the icon lookup, and only the icon attribute is read from
	 * LargeCell.
	 */
	private void init(Context context, AttributeSet attrs) {
		inflate(getContext(), R.layout.notification_active_icon, this);
		// read attribute values (index 0: icon)
		if(attrs != null) {
			TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.LargeCell);
			setIcon(a.getDrawable(0));
			a.recycle();
		}
	}

	private void setIcon(Drawable icon) {
		((ImageView) findViewById(R.id.icon)).setImageDrawable(icon);
	}

	public void setImageResource(int resId) {
		((ImageView) findViewById(R.id.icon)).setImageResource(resId);
	}
	
	public void setActive(boolean active) {
		// GONE removes the indicator from the layout entirely, rather than leaving an invisible
		// space.
		findViewById(R.id.is_active).setVisibility(active ? VISIBLE : GONE);
	}
}
