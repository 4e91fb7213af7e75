package se.velrivik.livescore.activities;

import androidx.appcompat.app.AppCompatActivity;

import se.velrivik.livescore.ForzaApplication;

/**
 * Base class for the app's plain (fragment-less) activities, as LsFragmentActivity is for the fragment ones:
 * gives them the application they run in.
 */
public abstract class LsActivity extends AppCompatActivity {

	public ForzaApplication getForzaApplication() {
		return (ForzaApplication) getApplication();
	}
}
