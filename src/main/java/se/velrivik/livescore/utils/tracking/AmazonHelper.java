/*
 * Maps a fragment or activity to its tracked view name and reports a view-loaded event with a key
 * to the analytics service held by the application object. Classes with no tracked name are only
 * logged at debug level. The page-view method passes the given name straight through without any
 * lookup.
 */
package se.velrivik.livescore.utils.tracking;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.analytics.amazon.AmazonService;

import timber.log.Timber;

public class AmazonHelper {

	private static AmazonService getAmazonService3(Context context) {
		// Requires the application context to be a ForzaApplication; any other application class
		// makes this cast throw ClassCastException.
		return ((ForzaApplication) context.getApplicationContext()).getAmazonService();

	}

	@Deprecated
	public static void recordFragmentViewLoaded(Activity activity, Fragment fragment, String key) {
		if(fragment == null) {
			return;
		}
		String className = fragment.getClass().getName();
		// The lookup uses the fully qualified class name, so a class that is renamed or moved to
		// another package stops matching and falls into the failure log.
		String val = TrackedView.getValueByClassName(className);
		if(val == null) {
			Timber.tag("viewloaded").d("FAILED: %s", fragment.getClass().getName());
		} else {
			// Only fragment is null-checked here, so activity must be non-null whenever the
			// fragment has a tracked name.
			getAmazonService3(activity).recordViewLoaded(val, key);
		}
	}


	@Deprecated
	public static void recordActivityViewLoaded(Activity activity, String key) {
		if(activity == null) {
			return;
		}
		String className = activity.getClass().getName();
		String val = TrackedView.getValueByClassName(className);
		if(val == null) {
			Timber.tag("viewloaded").d("FAILED: %s", activity.getClass().getName());
		} else {
			getAmazonService3(activity).recordViewLoaded(val, key);
		}
	}

	/** Records a view of the named page (a screen's tracked name) coming from the referral. */
	public static void recordPageView(Context context, String page, String referral) {
		if (context == null) {
			return;
		}
		((ForzaApplication) context.getApplicationContext()).getAmazonService().recordViewLoaded(page, referral);
	}
}
