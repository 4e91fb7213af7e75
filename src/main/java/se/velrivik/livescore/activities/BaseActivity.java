package se.velrivik.livescore.activities;

import android.os.Bundle;

/**
 * Base of the older single-purpose screens (map, more, follow lists): the app's fragment activity
 * with its theme, connectivity notice and tracking.
 */
public abstract class BaseActivity extends LsFragmentActivity {

	private int titleResId;

	public BaseActivity() {
	}

	/** A screen with its title and layout, both set as it is created. */
	public BaseActivity(int titleResId, int layoutResId) {
		super(layoutResId);
		this.titleResId = titleResId;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (titleResId != 0)
			setTitle(titleResId);
	}
}
