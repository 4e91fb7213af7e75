/*
 * Notification toggle for the action bar that keeps a status code and shows it in the provider's
 * image view. Status 1 shows the active icon in the selected color, status 2 shows the muted icon
 * in the negative color, and any other value shows the plain icon in the interactive color. A
 * status set before the view exists is stored and applied when onCreateActionView runs.
 */
package se.velrivik.livescore.actionbar;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import se.velrivik.livescore.R;

public class MatchInfoToggleNotification extends ForzaDrawableProvider {
/**
 * Starts at 0, so the plain superclass view is returned until a status is set.
 */
private int notificationStatus = 0;

    public MatchInfoToggleNotification(Context context) {
        super(context, R.drawable.notifications_icon, R.color.interactive_main, R.string.setNotifications);
    }

    @Override
    public View onCreateActionView() {
        if (notificationStatus == 0) {
        	return super.onCreateActionView();
        } else {
        	View view = (ImageView)super.onCreateActionView();
        	// Re-applies the stored status to the newly created view, because
        	// setNotificationsStatus only changes the image while layout is non-null.
        	setNotificationsStatus(notificationStatus);
        	return view;
        }
    }
    
    // 1 = notifications active, 2 = notifications muted
    public void setNotificationsStatus(int status) {
    	notificationStatus = status;
    	if (layout != null) {
    		if (status == 1) {
    			layout.setImageResource(R.drawable.notifications_icon_active);
    			layout.setColorFilter(getContext().getResources().getColor(R.color.main_item_selected));    	        
    		} else if (status == 2) {
    			layout.setImageResource(R.drawable.notifications_icon_muted);
    			layout.setColorFilter(getContext().getResources().getColor(R.color.negative));    	        
    		} else {
    			layout.setImageResource(R.drawable.notifications_icon);
    			layout.setColorFilter(getContext().getResources().getColor(R.color.interactive_main));    	        
    		}
    	}
    }
}
