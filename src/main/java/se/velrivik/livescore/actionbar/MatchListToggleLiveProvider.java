/*
 * Live-matches toggle for the action bar. It stores a flag and switches its image view between the
 * active live icon in the live status color and the plain live icon in the interactive color. A
 * flag set before the view is created is kept, and onCreateActionView applies it to the new view.
 */
package se.velrivik.livescore.actionbar;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import se.velrivik.livescore.R;

public class MatchListToggleLiveProvider extends ForzaDrawableProvider {
	private boolean isLive = false;

    public MatchListToggleLiveProvider(Context context) {
        super(context, R.drawable.header_live, R.color.interactive_main, R.string.ongoingMatchesInformation);
    }

    @Override
    public View onCreateActionView() {
        if (isLive) {
        	View view = (ImageView)super.onCreateActionView();
        	setLive(isLive);
        	return view;
        } else {
        	return super.onCreateActionView();
        }
    }
    
    public void setLive(boolean isLive) {
    	this.isLive = isLive;
    	// With no view yet, only the flag is recorded, and isLive still reports it.
    	if (layout != null) {
    		if (isLive) {
    	        layout.setImageResource(R.drawable.header_live_active);
    	        layout.setColorFilter(getContext().getResources().getColor(R.color.status_live_bg));    	        
    		} else {
    	        layout.setImageResource(R.drawable.header_live);
    	        layout.setColorFilter(getContext().getResources().getColor(R.color.interactive_main));    	        
    		}
    	}
    }
    
    public boolean isLive() {
    	return isLive;
    }
}
