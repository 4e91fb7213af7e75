package se.velrivik.livescore.activities;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.WindowManager;

import se.velrivik.livescore.palette.ForzaPalette;

/**
 * Base of the older single-fragment pages (FollowSquadActivity, FollowTableActivity): a page may
 * take the whole screen, may go without its action bar, and may be coloured in a team's palette.
 */
public abstract class ForzaActivity extends LsFragmentActivity {

	/** Whether the page hides the status bar; it does not unless a subclass says so. */
	protected boolean isFullScreen() {
		return false;
	}

	/** Whether the page's toolbar is shown as its action bar. */
	protected boolean isActionBarEnabled() {
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isFullScreen()) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
	}

	@Override
	public void setContentView(int layoutResId) {
		super.setContentView(layoutResId);
		if (!isActionBarEnabled() && getSupportActionBar() != null) {
			getSupportActionBar().hide();
		}
	}

	/** Colours the action bar and the status bar in the palette's primary colours; null keeps the theme's. */
	protected void setPalette(ForzaPalette palette) {
		if (palette == null) {
			return;
		}
		if (getSupportActionBar() != null) {
			getSupportActionBar().setBackgroundDrawable(new ColorDrawable(palette.getPrimaryColor()));
		}
		getWindow().setStatusBarColor(palette.getPrimaryDarkColor());
	}
}
