/*
 * Tablet-portrait More screen. On other devices it opens MoreActivityLandscape and finishes;
 * otherwise it wires each row to its listener, hides the other-apps row, and lets the follow-us
 * row expand or collapse its options with a height animation.
 */
package se.velrivik.livescore.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import se.velrivik.livescore.R;
import se.velrivik.livescore.animation.HeightAnimation;
import se.velrivik.livescore.misc.DeviceHelper;

public class MoreActivity extends BaseActivity {

	boolean menuOpen;

	public MoreActivity() {
		super(R.string.more, R.layout.more_portrait);
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Only tablet portrait wires up the rows below; other devices get the landscape screen.
		boolean isTablet = DeviceHelper.isTabletPortrait(this);
		if (!isTablet) {
			Intent intent = new Intent(this, MoreActivityLandscape.class);
			startActivity(intent);
			finish();
		} else {
			findViewById(R.id.feedback).setOnClickListener(new FeedbackListener(this));
			findViewById(R.id.review).setOnClickListener(new ReviewListener(this));

			findViewById(R.id.outOtherApps).setVisibility(View.GONE);

			findViewById(R.id.tellAFriend).setOnClickListener(
					new TellFriendListener(this));

			findViewById(R.id.appNews).setOnClickListener(new AppNewsListener(this));

			findViewById(R.id.faq).setOnClickListener(new FaqListener(this));

			findViewById(R.id.about).setOnClickListener(new AboutListener(this));

			findViewById(R.id.followUs).setOnClickListener(
					new FollowUsListener(this));
			findViewById(R.id.followFacebook).setOnClickListener(
					new FollowFacebookListener(this));
			findViewById(R.id.followTwitter).setOnClickListener(
					new FollowTwitterListener(this));
			findViewById(R.id.followInstagram).setOnClickListener(
					new InstagramListener(this));
		}

	}

	/**
	 * The options are three list rows high. menuOpen is cleared on both paths.
	 */
	protected void toggleFollowUsOptions() {
		final LinearLayout followOptions = (LinearLayout) findViewById(R.id.follow_us_options);

		int maxHeight = (int) getResources().getDimension(R.dimen.list_item_height) * 3;

		menuOpen = false;
		// When visible, the options shrink from maxHeight to 0 over 300 ms, and the hide runnable
		// fires at 300 ms, when the animation ends.
		if (followOptions.getVisibility() == View.VISIBLE) {
			followOptions.startAnimation(new HeightAnimation(followOptions, maxHeight, 0, 300, 0, true));
			followOptions.postDelayed(new HideFollowOptionsRunnable(this, followOptions), 300);
		} else {
			// When hidden, the options grow from 0 to maxHeight over 300 ms. The show runnable is
			// posted at 200 ms and the on-hidden runnable at 300 ms.
			HeightAnimation animation = new HeightAnimation(followOptions, 0, maxHeight, 300, 0, true);

			followOptions.setVisibility(View.GONE);
			followOptions.startAnimation(animation);

			followOptions.postDelayed(new OnFollowHiddenRunnable(this), 300);
			followOptions.postDelayed(new ShowFollowOptionsRunnable(this, followOptions), 200);
		}
	}

}
