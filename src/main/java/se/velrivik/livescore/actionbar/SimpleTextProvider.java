/*
 * Text-only action item whose text can be set before or after its view exists. Before, the text is
 * stored as a string and written into the TextView when onCreateActionView creates it. After, it
 * goes straight to the view.
 */
package se.velrivik.livescore.actionbar;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import se.velrivik.livescore.R;

public class SimpleTextProvider extends BaseTextProvider {
	private String text;
	
	public SimpleTextProvider(Context context) {
		super(context, 0, R.color.interactive_main);
	}
	
	public void setText(int resource) {
		if (layout != null) {
			layout.setText(resource);
		} else {
			text = getContext().getString(resource);
		}
	}

    public void setText(CharSequence text) {
		if (layout != null) {
			layout.setText(text);
		} else {
			this.text = text.toString();
		}
	}
    
    @Override
    public View onCreateActionView() {
    	
    	TextView tv = (TextView)super.onCreateActionView();
		
		// A null text means nothing was set early, so the view keeps whatever the base provider
		// gave it.
		if (text != null) {
			tv.setText(text);
		}
		
		return tv;
    }
    
    public void setVisibility(int visibility) {
    	// Visibility is not stored, so a call made before the view exists has no effect.
    	if (layout != null) {
    		layout.setVisibility(visibility);
    	}
    }
}
