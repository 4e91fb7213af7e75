/*
 * Shows a disclaimer screen for a link passed as the launching intent's data URI. It displays the
 * link text and offers two tappable views that both open that same URI in an external viewer. The
 * base class receives the layout through the constructor, and onCreate reads the URI and finds the
 * views. The click handlers and the accent colour are attached only when the base class reports a
 * loaded theme through onThemeLoaded.
 */
package se.velrivik.livescore.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import se.velrivik.livescore.R;
import se.velrivik.livescore.theme.ForzaTheme;

public class DisclaimerActivity extends LsFragmentActivity{

	private View goToVideoView;
	private Uri linkUri;
	private View dmcaView;
	public DisclaimerActivity() {
		super(R.layout.disclaimer);
	}

	/* Slide the activity out to the right when closing */
	@Override public void finish() {
		super.finish();
		overridePendingTransition(0, R.anim.slide_out_right);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// The intent must carry data: linkUri is dereferenced just below and again by both click
		// handlers.
		linkUri = getIntent().getData();
		
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		setTitle(getString(R.string.disclaimer));

		TextView descText = (TextView) findViewById(R.id.link);
		descText.setText(linkUri.toString());

		goToVideoView = findViewById(R.id.goToVideo);
		dmcaView = findViewById(R.id.dmca);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item){
		switch(item.getItemId()){
		case android.R.id.home:
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}


	@Override
	protected void onStop() {
		super.onStop();

		// The go-to-video view is disabled once the screen stops, and no code in this class
		// enables it again.
		goToVideoView.setEnabled(false);
	}

	@Override
	protected boolean shouldTrackPageView() {
		return true;
	}

	@Override
	protected void onThemeLoaded(ForzaTheme currentTheme) {
		super.onThemeLoaded(currentTheme);

		int accentColor = currentTheme.getAccentColor();
		goToVideoView.setBackgroundColor(accentColor);

		CharSequence string = getResources().getText(R.string.rights_holder_read_our_dmca_policy);
		SpannableStringBuilder text = new SpannableStringBuilder(string);
		// Underlines the whole policy text, from index 0 to its full length.
		text.setSpan(new UnderlineSpan(), 0, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		((TextView)dmcaView.findViewById(R.id.text)).setText(text);
		dmcaView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_VIEW, linkUri);
				try{
					startActivity(intent);
				}catch(ActivityNotFoundException e){
					showSnackbarShort(R.string.could_not_find_any_browser);
				}
			}
		});

		goToVideoView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_VIEW, linkUri);
				try{
					startActivity(intent);
				}catch(ActivityNotFoundException e){
					showSnackbarShort(R.string.could_not_find_any_browser);
					return;
				}

				// The screen closes only when a viewer was started; if none is found, the snackbar
				// shows and the disclaimer stays open.
				finish();
			}
		});
	}
}
