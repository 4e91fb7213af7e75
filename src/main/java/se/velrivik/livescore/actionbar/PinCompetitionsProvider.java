/*
 * Pin-mode toggle for the action bar. It stores a flag and switches its image view between the
 * active pin icon in the selected color and the plain pin icon in the interactive color. The flag
 * can be set before the view exists, and onCreateActionView applies it when the view is built.
 */
package se.velrivik.livescore.actionbar;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import se.velrivik.livescore.R;

public class PinCompetitionsProvider extends ForzaDrawableProvider {
	private boolean isPinnedMode = false;

    public PinCompetitionsProvider(Context context) {
        super(context, R.drawable.header_pin, R.color.interactive_main, R.string.pinCompetitionsInformation);
    }

    @Override
    public View onCreateActionView() {
        if (isPinnedMode) {
        	View view = (ImageView)super.onCreateActionView();
        	setIsPinned(isPinnedMode);
        	return view;
        } else {
        	return super.onCreateActionView();
        }
    }
    
    public void setIsPinned(boolean isPinned) {
    	isPinnedMode = isPinned;
    	// Until layout exists, only the flag changes, so isPinned is correct even before the icon
    	// can show it.
    	if (layout != null) {
    		if (isPinnedMode) {
    	        layout.setImageResource(R.drawable.header_pin_active);
    	        layout.setColorFilter(getContext().getResources().getColor(R.color.main_item_selected));    	        
    		} else {
    	        layout.setImageResource(R.drawable.header_pin);
    	        layout.setColorFilter(getContext().getResources().getColor(R.color.interactive_main));    	        
    		}
    	}
    }
    
    public boolean isPinned() {
    	return isPinnedMode;
    }
}
