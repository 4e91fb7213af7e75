/*
 * Defines the rows of the slide menu, each pairing a string resource and an icon with one activity
 * class for tablets and one for phones. setUpMenu inflates one row per constant, in declaration
 * order. The row whose activity matches the current activity is marked selected and gets no click
 * handler. Taps on every other row go to a SlideMenuClickListener that holds the container, the
 * listener and that row's constant.
 */
package se.velrivik.livescore.common;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.MainActivity;
import se.velrivik.livescore.activities.MatchListActivity;
import se.velrivik.livescore.activities.MoreActivity;
import se.velrivik.livescore.activities.MoreActivityLandscape;
import se.velrivik.livescore.activities.follow.FollowCompetitionsActivity;
import se.velrivik.livescore.activities.follow.FollowCompetitionsActivityLandscape;
import se.velrivik.livescore.activities.follow.FollowTeamsActivity;
import se.velrivik.livescore.activities.follow.FollowTeamsActivityLandscape;
import se.velrivik.livescore.activities.settings.SettingsActivity;
import se.velrivik.livescore.activities.settings.SettingsActivityLandscape;
import se.velrivik.livescore.misc.DeviceHelper;

public enum SlideMenuHelper {
	MATCHES(R.string.matches, MainActivity.class, MatchListActivity.class, R.drawable.matches_icon), 
	COMPETITIONS(R.string.competitions, FollowCompetitionsActivityLandscape.class, FollowCompetitionsActivity.class, R.drawable.competitions_icon), 
	TEAMS(R.string.Teams, FollowTeamsActivityLandscape.class, FollowTeamsActivity.class, R.drawable.teams_icon), 
	SETTINGS(R.string.Settings, SettingsActivityLandscape.class, SettingsActivity.class, R.drawable.settings_icon),
	MORE(R.string.more, MoreActivityLandscape.class, MoreActivity.class, R.drawable.more_icon);

	
	/**
	 * This is a string resource id used as the row text, not a literal name.
	 */
	private int name;
    private Class activityTablet;
    private Class activityPhone;
    private int icon;
    
    SlideMenuHelper(int name, Class activityTablet, Class activityPhone, int icon) {
    	this.name = name;
    	this.activityTablet = activityTablet;
    	this.activityPhone = activityPhone;
    	this.icon = icon;
    }
    
    /**
     * The choice depends only on device type. For example, TEAMS yields
     * FollowTeamsActivityLandscape when DeviceHelper.isPhone is false and FollowTeamsActivity when
     * it is true.
     */
    public Class getActivity(Activity activity) {
    	if(!DeviceHelper.isPhone(activity)) {
    		return activityTablet;
    	} else {
    		return activityPhone;
    	}
    }
    
    public static void setUpMenu(Activity activity, SlideMenuSelectionListener listener) {
    	LinearLayout slideMenu = (LinearLayout) activity.findViewById(R.id.slide_menu_list);
    	for(SlideMenuHelper slideMenuHelper : SlideMenuHelper.values()) {
    		View item = activity.getLayoutInflater().inflate(R.layout.slide_menu_list_item, slideMenu, false);
    		((TextView) item.findViewById(R.id.text)).setText(slideMenuHelper.name);
    		((ImageView) item.findViewById(R.id.icon)).setImageResource(slideMenuHelper.icon);
			// This is an exact class comparison, so a subclass of the target activity does not
			// mark its row. For example, on a phone inside SettingsActivity only the SETTINGS row
			// is selected.
			if(activity.getClass() == slideMenuHelper.getActivity(activity)) {
    			// Clearing the listener makes a tap on the current screen's own row do nothing.
    			item.findViewById(R.id.background).setOnClickListener(null);
    			item.findViewById(R.id.background).setSelected(true);
    		} else {
    			item.findViewById(R.id.background).setOnClickListener(new SlideMenuClickListener(slideMenu, listener, slideMenuHelper));
    			item.findViewById(R.id.background).setSelected(false);
    		}
    		// Rows are appended without clearing the container first, so this should run once per
    		// inflated layout or the rows repeat.
    		slideMenu.addView(item);
    	}
    }
}
